package unnamed

/** What [ScreenViewModelFactory] builds an article screen's view model from. */
class ScreenFactoryDependencies(val component: ScreenComponent)

package unnamed

class ContactNavigator(
    private val linkOpener: LinkOpener,
    private val screenRouter: ScreenRouter,
    private val navigationConfig: ContactNavigationConfig,
)

/*
 * Creates the page view model for an assisted factory. Its repository, config and tracker come
 * from a singleton reached through either an activity or a fragment parent component, and the
 * variant is given at construction.
 */
package unnamed

class ViewModelFactory(
    val variant: Int,
    val component: ViewModelAssistedFactory,
) : ModelFactory {

    override fun create(modelClass: Class<*>): BaseViewModel {
        val factory = component as AssistedFactoryImpl
        val parent = factory.parentComponent
        val model: PageViewModel
        // Kind 0 treats the parent as an activity component and any other kind as a fragment
        // component. Both paths build the same model, and modelClass is not used.
        when (factory.kind) {
            0 -> {
                val singleton = (parent as ActivityComponent).singleton
                model = PageViewModel(
                    singleton.repositoryProvider.get() as DataRepository,
                    singleton.configProvider.get() as AppConfig,
                    singleton.trackerProvider.get() as AnalyticsTracker,
                    variant,
                )
            }
            else -> {
                val singleton = (parent as FragmentComponent).singleton
                model = PageViewModel(
                    singleton.repositoryProvider.get() as DataRepository,
                    singleton.configProvider.get() as AppConfig,
                    singleton.trackerProvider.get() as AnalyticsTracker,
                    variant,
                )
            }
        }
        return model
    }
}

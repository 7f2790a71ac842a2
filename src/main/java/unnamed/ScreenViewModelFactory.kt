/*
 * Builds an ArticleViewModel for any requested class. Its services come from the singleton and
 * retained components of the given dependencies, and it uses the screen id and title passed in.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ScreenViewModelFactory(
    private val dependencies: ScreenFactoryDependencies,
    private val screenId: String,
    private val screenTitle: String
) :
    ViewModelProvider.Factory {

    /**
     * Always true, so every model built here gets shouldPersist = true.
     */
    private val shouldPersist = true


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = dependencies.component
        val singleton = component.singletonComponent
        val retained = component.retainedComponent
        val retainedSingleton = retained.singletonComponent
        // Each call builds a new ArticleRepository from the retained component's singleton
        // providers, while the other services come from the app singleton component.
        return ArticleViewModel(

            shouldPersist = shouldPersist,
            screenId = screenId,
            screenTitle = screenTitle,
            pagerSettings = singleton.pagerSettingsProvider.get(),
            configService = singleton.configServiceProvider.get(),
            privacyService = singleton.privacyServiceProvider.get(),
            brandInfoService = singleton.brandInfoServiceProvider.get(),
            articleRepository = ArticleRepository(
                retainedSingleton.pagerSettingsProvider.get(),
                retainedSingleton.articleApiProvider.get()
            ),
            zephr = singleton.zephrProvider.get(),
            imageLoader = singleton.imageLoaderProvider.get(),
            voiceEnabled = RetainedComponent.voiceEnabled(retained),
            savedStateHandle = singleton.savedStateProvider.get()
        ) as T
    }
}

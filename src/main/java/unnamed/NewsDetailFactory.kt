/*
 * Holds the repositories and use cases that one article loader needs, so a view model only
 * supplies the article's id or link and its scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Makes the loader of one article's content, for its screen's view model. */
class NewsDetailFactory(
    private val newsRepository: NewsRepository,
    private val htmlTemplateProvider: HtmlTemplateProvider,
    private val networkInfo: NetworkInfo,
    private val brandSetup: BrandSetup,
    private val subscription: FlowUseCase,
    private val refreshSubscriptionState: RefreshSubscriptionUseCase,
) {
    /**
     * Every call makes a new ContentAccessManager, and the subscription use case fills two of its
     * parameters.
     */
    fun create(newsId: String?, articleUrl: String?, scope: CoroutineScope) = ContentAccessManager(
        newsId, articleUrl, scope, newsRepository, htmlTemplateProvider, networkInfo, brandSetup,
        subscription, subscription, refreshSubscriptionState,
    )
}

/*
 * Loads one article into an observable view state and tracks whether the user has saved it. `load`
 * takes the current subscription entitlement from the first value of `observeSubscriptionState`
 * and hands it to `checkAccess`. That method resolves a paywall token, builds the content through
 * `htmlTemplateProvider`, and publishes it, with its favourite flag, to `publicStateFlow`. Once a
 * result has been published, later `checkAccess` calls return at once, so the article loads at
 * most one time per instance. If loading finished with no article, `load` posts an event on
 * `publicEventFlow`. That flow replays it to collectors that arrive later.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flow

class ContentAccessManager(
    val contentId: String?,
    val accessToken: String?,
    private val scope: CoroutineScope,
    private val newsRepository: NewsRepository,
    private val htmlTemplateProvider: HtmlTemplateProvider,
    private val networkInfo: NetworkInfo,
    private val brandSetup: BrandSetup,
    private val obtainContentAccessToken: FlowUseCase,
    private val observeSubscriptionState: FlowUseCase,
    private val refreshSubscriptionState: RefreshSubscriptionUseCase
) {
    /**
     * Not assigned or read anywhere inside this class.
     */
    var job: Job? = null
    private val _publicStateFlow = MutableStateFlow(ContentViewState.initial)
    val publicStateFlow: StateFlow<ContentViewState> = _publicStateFlow
    /**
     * A replay of 1 keeps the latest event for collectors that subscribe after it was emitted.
     */
    private val _publicEventFlow = MutableSharedFlow<Any>(replay = 1)
    val publicEventFlow: SharedFlow<Any> = _publicEventFlow

    /** The article once loaded. */
    val uiState: Flow<NewsDetailContentState>
        get() = publicStateFlow.mapNotNull { it.item }

    /**
     * Passes on only the events of type `NewsDetailContentEvents`.
     */
    val uiEvents: Flow<NewsDetailContentEvents>
        get() = publicEventFlow.filterIsInstance()

    /** Loads the article for the user's subscription as it is now. */
    suspend fun load() {
        // Only the first subscription state is used, so later subscription changes do not reload
        // the article.
        checkAccess(observeSubscriptionState().first())
        // A finished load without an item is reported through an event carrying the content id, or
        // the access token when the id is null.
        if (publicStateFlow.value.run { onResult && item == null }) _publicEventFlow.emit(NewsDetailContentEvents(contentId ?: accessToken))
    }

    suspend fun checkAccess(entitlement: Entitlement) {
        // `onResult` becomes true after the first completed load and is never reset here.
        if (publicStateFlow.value.onResult) return
        val isAvailable = contentId?.let { newsRepository.isArticleAvailable(it) }
        Logger.instance.log()
        // Without a content id, loading only goes on when a second id is present.
        if (if (isAvailable != null) !isAvailable else accessToken == null) return
        val articleId = contentId
        val titleId = accessToken
        // The content id is passed as the rule type, so a null id skips the paid-content check in
        // `resolveAccessToken`.
        val token = resolveAccessToken(articleId, entitlement)
        // The flow emits a single value, so `collectLatest` runs exactly once. A null item still
        // sets `onResult`, which is what `load` checks afterwards.
        flow {
            emit(htmlTemplateProvider.buildContent(networkInfo, articleId, titleId, token))
        }.collectLatest { item ->
            _publicStateFlow.value = ContentViewState(item = item?.let { withFavorite(it, withContext(Dispatchers.IO) { newsRepository.isFavorite(it.news.newsItem.apiId) }) }, onResult = true)
        }
    }

    /** Adds the article shown to the favourites or removes it, in the news store that the bookmark sync reads. */
    suspend fun toggleFavorite() {
        val item = publicStateFlow.value.item ?: return
        val saved = !item.news.newsItem.isSaved
        // The repository is updated first, so if that call throws, the shown state keeps its old
        // flag.
        withContext(Dispatchers.IO) { newsRepository.setArticleFavorite(item.news.newsItem.apiId, saved) }
        _publicStateFlow.value = publicStateFlow.value.copy(item = withFavorite(item, saved))
    }

    private fun withFavorite(item: NewsDetailContentState, saved: Boolean) =
        item.copy(news = item.news.copy(newsItem = item.news.newsItem.copy(userSaved = saved)))

    /**
     * Returns null when the paywall is off or the rule type is known to be free. Otherwise it
     * returns whatever token the repository holds, which may also be null.
     */
    suspend fun resolveAccessToken(
        ruleType: String?,
        entitlement: Entitlement
    ): String? {
        if (!brandSetup.isPaywallEnabled()) return null
        if (ruleType != null && !newsRepository.isPaidContent(ruleType)) return null
        val accessTokenResult =
            obtainContentAccessToken.repository.getContentAccessToken(ContentType.PAID_CONTENT)
        // A missing token despite an entitlement that claims paid access triggers a subscription
        // refresh. This call still returns null.
        if (accessTokenResult == null && entitlement.hasAccess(ContentType.PAID_CONTENT)) {
            refreshSubscriptionState.refresh()
        }
        return accessTokenResult
    }
}

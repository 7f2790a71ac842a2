/*
 * Syncs news bookmarks between the news cache and the account API: pending local changes are read
 * from the caching repository and sent one at a time, and the account's list is fetched, news
 * missing from the cache downloaded, and the saved set replaced.
 */
package unnamed

import retrofit2.HttpException

/** Loads an article, from the network or from what was saved offline. */
class ArticleLoader(
    private val contentRepository: ContentRepository,
    private val apiService: ApiService,
    private val networkCache: NetworkCache,
    private val offlineStorage: OfflineStorage,
    private val logger: AppLogger,
    private val libraryManager: LibraryManager,
) : BookmarkRepository, BookmarkSyncer {
    /** The news cache, where the news favourites are kept. */
    private val news get() = (contentRepository as CachingContentRepository).newsDatasource

    override val store get() = news

    /**
     * Maps each pending news's API id to its saved flag; contentRepository must be a
     * CachingContentRepository, and a null userSaved throws at !!.
     */
    override suspend fun pendingBookmarks() =
        (contentRepository as CachingContentRepository).pendingNews().associate { it.apiId to it.userSaved!! }

    override suspend fun markBookmarksSynced(ids: Collection<String>) = news.markBookmarksSynced(ids)

    override suspend fun sendBookmark(type: String, id: String, bookmarked: Boolean) {
        // True adds the bookmark through PUT, false removes it through DELETE.
        if (bookmarked) apiService.addBookmark(type, id) else apiService.removeBookmark(type, id)
    }

    /**
     * Keeps the entries of the given type and turns each id into a string, so a missing id becomes
     * "null".
     */
    override suspend fun accountBookmarks(type: String) =
        apiService.getBookmarks().filter { it["type"] == type }.map { it["id"].toString() }

    /** A bookmark whose news the API no longer has (404) is passed over: the others are stored. */
    override suspend fun storeBookmarks(ids: List<String>) {
        // Only news not already cached is downloaded, one request each, in the list's order.
        ids.filterNot(news::hasNews).forEach {
            try {
                news.saveNews(NewsDto.from(apiService.getNewsJson(it)))
            } catch (e: HttpException) {
                if (e.code() != 404) throw e
            }
        }
        // Runs after every download, so the saved list still holds ids whose download got a 404.
        news.setSavedNews(ids)
    }

    override suspend fun clearBookmarks() = news.clearBookmarks()
}

/*
 * Implements three repository interfaces over six private collaborators, and declares no members
 * of its own.
 */
package unnamed

class MagazineInteractor(
    private val contentRepository: ContentRepository,
    private val apiService: ApiService,
    private val logger: AppLogger,
    private val readingHistory: ReadingHistory,
    private val libraryManager: LibraryManager,
    private val networkCache: NetworkCache,
) : MagazineSource, BookmarkRepository, ReadInProgressMagazineRepository

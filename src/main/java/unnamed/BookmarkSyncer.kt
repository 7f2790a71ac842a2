/*
 * A one-member contract: implementers supply store.
 */
package unnamed

/** Syncs the bookmarks kept in [store], the news cache. */
interface BookmarkSyncer {
    val store: NewsRepository
}

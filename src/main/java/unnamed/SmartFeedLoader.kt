/*
 * A suspend function object that copies the adapter's current URL into its feed key and redraws
 * the list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the article's smart feed block: the feed is keyed by the article's URL, and its cell shows. */
class SmartFeedLoader(private val adapter: SmartFeedAdapter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adapter.feedKey = adapter.currentUrl
        // The scope is unused. Every row is rebound, so the cell sees the new key.
        adapter.notifyDataSetChanged()
    }
}

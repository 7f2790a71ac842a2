/*
 * By default the news to share is whatever currentContent returns, which may be null.
 */
package unnamed

/** A screen showing an article that the menu's share sends. */
interface ShareableNewsFragment {
    fun currentContent(): NewsContent?

    fun getNewsToShare(): NewsContent? = currentContent()
}

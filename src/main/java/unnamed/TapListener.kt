/*
 * Does nothing when the fragment's activity is null or does not implement ReaderArticleListener.
 */
package unnamed

/** A single tap on a reader article: told to the article's host when it listens. */
class TapListener(val kind: Int, private val fragment: ReaderArticleFragment) : SingleTapCallback {
    override fun onSingleTap() {
        (fragment.activity as? ReaderArticleListener)?.onArticleTap()
    }
}

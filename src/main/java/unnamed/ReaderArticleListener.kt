/*
 * Implemented by the reader host that receives the tap.
 */
package unnamed

/** The reader host that a reader article tells of a single tap on its text (e.g. to show or hide its bars). */
interface ReaderArticleListener {
    fun onArticleTap()
}

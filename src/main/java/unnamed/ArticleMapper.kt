/*
 * Acts as a one-argument function that returns its input as it is.
 */
package unnamed

/** kind 3: maps the API's articles for [repository]'s lists. */
class ArticleMapper(private val kind: Int, private val repository: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}

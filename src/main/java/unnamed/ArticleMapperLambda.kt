/*
 * Acts as a one-argument function that returns its input as it is.
 */
package unnamed

/** kind 5: maps the tag API's articles for [owner]'s list. */
class ArticleMapperLambda(private val kind: Int, private val owner: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = p1
}

/*
 * Defines NONE, a null content type for the lazy grid.
 */
package unnamed

/** The lazy grid's content types. */
object GridContentTypes {
    val NONE: Any? = null
}

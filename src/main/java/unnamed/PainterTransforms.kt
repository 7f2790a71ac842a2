/*
 * Holds the default painter choice, which returns null for any input.
 */
package unnamed

/** Gives the painter shown before and instead of a loaded image: none by default. */
object PainterTransforms {
    val DEFAULT: (Any?) -> Any? = { null }
}

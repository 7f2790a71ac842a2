/*
 * Unwraps a lazily given value; a no-argument function is called on every conversion.
 */
package unnamed

/** Converts a source into its value: a function is called, anything else is its own value. */
object SourceUtils {
    fun convert(source: Any?): Any? = if (source is Function0<*>) source() else source
}

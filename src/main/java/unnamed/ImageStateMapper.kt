/*
 * Forwards only ImageSuccess values to the wrapped callback; any other value, including null, is
 * dropped.
 */
package unnamed

/** Hands a successfully loaded image to [callback]. */
class ImageStateMapper(private val kind: Int, private val callback: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        if (p1 is ImageSuccess) (callback as (Any?) -> Any?).invoke(p1)
    }
}

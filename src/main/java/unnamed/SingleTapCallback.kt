/*
 * Declared as a fun interface, so a lambda can serve as the callback.
 */
package unnamed

/** Told of a confirmed single tap. */
fun interface SingleTapCallback {
    fun onSingleTap()
}

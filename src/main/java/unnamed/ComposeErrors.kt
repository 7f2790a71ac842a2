/*
 * Always throws IllegalStateException("Invalid applier"), so callers never continue.
 */
package unnamed

object ComposeErrors {
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}

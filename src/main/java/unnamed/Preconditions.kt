/*
 * A null value throws IllegalArgumentException via requireNotNull; any other value is returned as
 * non-null.
 */
package unnamed

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = requireNotNull(value)
}

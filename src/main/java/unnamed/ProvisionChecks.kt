/*
 * Returns a non-null value unchanged; a null throws NullPointerException with the fixed message.
 */
package unnamed

/** A binding may not provide null. */
object ProvisionChecks {
    @JvmStatic
    fun <T> checkProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}

/*
 * A null check callable from Java that forwards to ProvisionChecks.checkProvided.
 */
package unnamed

object ProviderChecks {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = ProvisionChecks.checkProvided(value)
}

/*
 * Holds a core whose api must be set before use; checkInitialized throws IllegalStateException
 * while api is null.
 */
package unnamed

/** Holds a store client's core: its API, once initialised. */
class ClientHolder(@JvmField val core: Core) {
    class Core {
        @JvmField
        var api: BillingApi? = null

        fun checkInitialized() = check(api != null) { "not initialized" }
    }
}

/*
 * Shared factory lambda; each call creates a new, empty SaveableStateHolderImpl.
 */
package unnamed

object SaveableHolderFactory {
    val instance: () -> SaveableStateHolderImpl = { SaveableStateHolderImpl() }
}

/*
 * Gives the loader a companion reload entry point that returns Unit.
 */
package unnamed

/** A loader that reloads when the network comes back. */
class NetworkAwareLoader {
    companion object {
        fun reload(loader: NetworkAwareLoader) = Unit
    }
}

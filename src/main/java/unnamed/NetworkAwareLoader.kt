package unnamed

/** A loader that reloads when the network comes back; its issue completes it. */
class NetworkAwareLoader {
    companion object {
        fun reload(loader: NetworkAwareLoader) = Unit
    }
}

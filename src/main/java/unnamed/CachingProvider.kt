/*
 * Wraps a Provider so that its get runs at most once, using double-checked locking over two
 * volatile fields.
 */
package unnamed

import javax.inject.Provider

/** Scoped binding: asks its provider once, under a lock, and hands the same instance on. */
class CachingProvider<T>(provider: Provider<T>) : Provider<T>, LazyHandle<T> {
    @Volatile
    private var provider: Provider<T>? = provider
    @Volatile
    private var instance: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Fast path: once the instance is set, it is returned without taking the lock.
        instance.takeIf { it !== UNSET }?.let { return it as T }
        return synchronized(this) {
            // Checked again under the lock, because another thread may have filled the instance in
            // the meantime.
            if (instance === UNSET) {
                instance = provider!!.get()
                // After the instance exists, the provider is never called again, so its reference
                // is cleared.
                provider = null
            }
            instance as T
        }
    }

    companion object {
        /**
         * A private sentinel, so a provider that returns null still counts as done and is not
         * called again.
         */
        private val UNSET = Any()

        @JvmStatic
        fun <T> of(provider: Provider<T>): Provider<T> = provider as? CachingProvider<T> ?: CachingProvider(provider)
    }
}

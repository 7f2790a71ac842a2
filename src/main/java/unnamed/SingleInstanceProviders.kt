/*
 * Wraps a provider so that get returns the first result it built; a null result is never kept, so
 * the provider is asked again on the next get.
 */
package unnamed

import javax.inject.Provider

/** Keeps the first instance a provider gives, without locking: a race may build it twice. */
object SingleInstanceProviders {
    @JvmStatic
    fun <T> of(provider: Provider<T>): Provider<T> = object : Provider<T> {
        private var instance: T? = null
        override fun get(): T = instance ?: provider.get().also { instance = it }
    }
}

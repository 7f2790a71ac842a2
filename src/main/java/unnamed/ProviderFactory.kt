/*
 * Each call wraps a new SwitchingProvider for binding id in a CachingProvider.
 */
package unnamed

import javax.inject.Provider

/** Scoped bindings of the component: each one is built once. */
object ProviderFactory {
    @JvmStatic
    fun create(component: AppComponent, id: Int): Provider<*> = CachingProvider.of(SwitchingProvider(component, id))
}

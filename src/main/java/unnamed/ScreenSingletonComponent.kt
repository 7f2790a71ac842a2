/*
 * Dependency interface of javax.inject Providers, so each dependency is obtained only when a
 * caller invokes get().
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

/** The bindings an article screen's view model is made of. */
interface ScreenSingletonComponent {
    val pagerSettingsProvider: Provider<Any?>
    val configServiceProvider: Provider<Any?>
    val privacyServiceProvider: Provider<Any?>
    val brandInfoServiceProvider: Provider<Any?>
    val zephrProvider: Provider<Any?>
    /**
     * Only the image loader and the saved state are typed; the other providers give Any? and need
     * casting.
     */
    val imageLoaderProvider: Provider<ImageLoaderRef>
    val savedStateProvider: Provider<SavedStateHandle>
    val articleApiProvider: Provider<Any?>
}

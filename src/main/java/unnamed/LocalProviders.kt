/*
 * Calls Compose's CompositionLocalProvider in lowered form, with an explicit composer and changed
 * flags.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer

/** Lowered CompositionLocalProvider. */
object LocalProviders {
    /**
     * The content is called with the composer current inside the provider and with changed flags
     * of 0.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideAll(values: Array<ProvidedValue<*>>, content: Function2<*, *, *>, composer: Composer, changed: Int) = ComposableInvoker.call(composer) {
        CompositionLocalProvider(*values) { (content as (Composer, Int) -> Unit).invoke(currentComposer, 0) }
    }

    /**
     * Wraps the single value in an array and behaves like provideAll.
     */
    fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) = provideAll(arrayOf(value), content, composer, changed)
}

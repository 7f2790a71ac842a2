/*
 * Serves a lazy list's item count, keys and content by index. itemContent always passes 0 as the
 * changed flags.
 */
package unnamed

import androidx.compose.runtime.Composer

/** A lazy layout's items: how many, the key of each, and the content of each (lowered, index then composer). */
class LazyIntervalContent(val itemCount: Int, private val keyOf: (Int) -> Any, private val content: (Int, Composer, Int) -> Unit) {
    fun keyAt(index: Int): Any = keyOf(index)

    fun itemContent(index: Int, composer: Composer) = content(index, composer, 0)
}

/*
 * Calls the content lambda with the state's value; composer and changed are not read.
 */
package unnamed

import androidx.compose.runtime.Composer

object StateContent {
    @Suppress("UNCHECKED_CAST")
    fun show(state: ContentState, content: Function1<*, *>, composer: Composer, changed: Int) {
        (content as (Any?) -> Any?).invoke(state.value)
    }
}

/*
 * Invokes composable content with changed 0; the style and the caller's changed flags are not
 * read.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

object StyledContent {
    @Suppress("UNCHECKED_CAST")
    fun render(style: TextStyle, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/*
 * Effect body that follows the pager's current page: each new page sets the held background colour
 * and passes the page index, its slide and the title to pageContent.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * Follows the pager: on each page the background takes that page's colour (from [pageColors], else
 * [baseColor]), and [pageContent] hears of the page, its slide and the slideshow's title.
 */
class SlideshowPageSyncEffect(
    private val pager: PagerStateImpl, private val slides: List<*>?, private val pageContent: Function3<*, *, *, *>?,
    private val title: String?, private val colorHolder: MutableIntState, private val pageColors: HashMap<*, *>,
    private val baseColor: Long, continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * pageContent is cast to take any arguments, so a lambda expecting other types throws
     * ClassCastException when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current page at once and then only on changes; a page past the
        // slides gets a null slide, and a page with no colour entry gets baseColor's ARGB.
        snapshotFlow { pager.currentPage }.collect { page ->
            colorHolder.intValue = pageColors[page] as Int? ?: Color(baseColor.toULong()).toArgb()
            (pageContent as Function3<Any?, Any?, Any?, Any?>?)?.invoke(page, slides?.getOrNull(page), title)
        }
    }
}

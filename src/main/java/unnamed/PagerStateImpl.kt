/*
 * A Compose PagerState whose page count is read from a replaceable snapshot state. It adds checks
 * that tell the slides apart from the final page, and a saver for the current position.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver

/** The slideshow's pager: its page count comes from [pageCountState], replaced when the slides change. */
class PagerStateImpl(initialPage: Int, initialPageOffsetFraction: Float, pageCount: () -> Int) :
    PagerState(initialPage, initialPageOffsetFraction) {
    /**
     * The count changes when this lambda is replaced; because it is snapshot state, readers
     * recompose.
     */
    val pageCountState = mutableStateOf(pageCount)

    /**
     * With 3 slides this gives 4.
     */
    override val pageCount: Int
        get() = pageCountState.value()

    /** True on a slide; false on the last page, the one of the other slideshows. */
    fun isPagerMode() = currentPage < pageCount - 1

    fun canMoveBack() = currentPage > 0

    /**
     * With 4 pages this is true on pages 0 to 2, the same test as isPagerMode.
     */
    fun canMoveForward() = currentPage < pageCount - 1

    companion object {
        /**
         * Saves only the page and the offset fraction, so a restored pager reports 0 pages until
         * pageCountState gets a new lambda.
         */
        val SAVER = listSaver<PagerStateImpl, Any>(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction) },
            restore = { PagerStateImpl(it[0] as Int, it[1] as Float) { 0 } },
        )
    }
}

/*
 * Decides whether a new viewport hint replaces the previous one for a prepend or an append load.
 */
package unnamed

import androidx.paging.LoadType

/** Which of two viewport hints a load of a given direction follows (paging keeps this internal). */
object HintComparisons {
    /** True when [hint] reaches further than [previous] in the load's direction: earlier for a prepend, later for an append. */
    @JvmStatic
    fun shouldPrioritizeOver(hint: PageViewportHint, previous: PageViewportHint, loadType: LoadType): Boolean = when (loadType) {
        // Compares page offsets first and the index within the page second: offset -1 beats 0, and
        // at equal offsets index 2 beats 5.
        LoadType.PREPEND -> hint.pageOffsetFirst < previous.pageOffsetFirst ||
            hint.pageOffsetFirst == previous.pageOffsetFirst && hint.indexInPageFirst < previous.indexInPageFirst
        LoadType.APPEND -> hint.pageOffsetLast > previous.pageOffsetLast ||
            hint.pageOffsetLast == previous.pageOffsetLast && hint.indexInPageLast > previous.indexInPageLast
        // A refresh never prefers one hint over another.
        LoadType.REFRESH -> false
    }
}

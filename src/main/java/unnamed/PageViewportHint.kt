package unnamed

/** Paging's hint of which items the viewport shows (the library keeps it internal). */
class PageViewportHint(
    val pageOffsetFirst: Int,
    val pageOffsetLast: Int,
    val indexInPageFirst: Int,
    val indexInPageLast: Int,
)

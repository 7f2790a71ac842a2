package unnamed

/**
 * Viewport hint paired with the id of the generation it was produced for.
 */
data class GenerationalViewportHint(
    val generationId: Int,
    val hint: PageViewportHint,
)

/*
 * Counts pager pages from the slide list, and compares by value so a new provider for the same
 * slides counts as unchanged.
 */
package unnamed

/** The pager's page count: one page a slide, and a last page to see the other slideshows. */
class PageCountProvider(private val kind: Int, private val slides: List<*>?) : () -> Int {
    /**
     * Three slides give 4 pages; null slides give 1, the closing page alone.
     */
    override fun invoke() = (slides?.size ?: 0) + 1

    // Providers of the same slides are equal, so handing the pager a new one changes nothing.
    override fun equals(other: Any?) = other is PageCountProvider && other.kind == kind && other.slides == slides

    /**
     * A null slide list hashes as 0.
     */
    override fun hashCode() = 31 * kind + slides.hashCode()
}

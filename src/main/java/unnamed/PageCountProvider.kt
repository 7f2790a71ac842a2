package unnamed

/** The pager's page count: one page a slide, and a last page to see the other slideshows. */
class PageCountProvider(private val kind: Int, private val slides: List<*>?) : () -> Int {
    override fun invoke() = (slides?.size ?: 0) + 1
}

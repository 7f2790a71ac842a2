/*
 * A factory lambda that builds a PagerStateImpl from a fixed start page, offset fraction and
 * page-count lambda.
 */
package unnamed

/** Creates the pager at [initialPage]. */
class PagerStateFactory(private val initialPage: Int, private val offset: Float, private val pageCount: () -> Int) : () -> PagerStateImpl {
    override fun invoke() = PagerStateImpl(initialPage, offset, pageCount)
}

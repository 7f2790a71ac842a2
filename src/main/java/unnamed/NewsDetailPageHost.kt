/*
 * Redeclares currentContent for the pager, whose result may be null.
 */
package unnamed

/** The pager of articles: shares the page shown (none while its list loads). */
interface NewsDetailPageHost : ShareableNewsFragment {
    override fun currentContent(): NewsContent?
}

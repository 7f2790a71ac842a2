package unnamed

/** The pager of articles: shares the page shown. */
interface NewsDetailPageHost : ShareableNewsFragment {
    override fun currentContent(): ContentItem
}

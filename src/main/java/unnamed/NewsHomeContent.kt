/*
 * Pairs a page's ordered blocks with the ad page ids they use; two shared presets cover the home
 * and the other categories.
 */
package unnamed

/** The blocks of a category's page, in order, and the ad page ids handed out to the blocks that need one. */
class NewsHomeContent(val items: List<Any>, val pageIds: List<String>) {
    /**
     * Both presets are single shared instances over read-only lists.
     */
    companion object {
        /** The editorial sections, then a banner. */
        val DEFAULT = NewsHomeContent(listOf(EditoItem(false), AdItem(true)), listOf("news-home-banner"))

        /** A category's page other than the home: its news, with ad slots, in the ad list block. */
        val CATEGORY = NewsHomeContent(listOf(AdListItem(true)), listOf("news-category-list"))
    }
}

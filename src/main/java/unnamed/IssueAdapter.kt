/*
 * Holds the issue table's column adapters as lateinit fields; reading one before it is assigned
 * throws UninitializedPropertyAccessException.
 */
package unnamed

/** The Issue table's column adapters. */
class IssueAdapter {
    lateinit var numberAdapter: Any
    lateinit var pagesAdapter: Any
    lateinit var release_dateAdapter: DateAdapter
    lateinit var format_ratioAdapter: FormatRatioAdapter
    lateinit var favorite_stateAdapter: Any
    lateinit var last_seen_pageAdapter: Any
    lateinit var availableFormatAdapter: ValueAdapter
    lateinit var userLastSeenPageAdapter: Any
    lateinit var siblingsAdapter: MoshiAdapter
}

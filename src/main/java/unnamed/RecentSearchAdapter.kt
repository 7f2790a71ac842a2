/*
 * Both adapters are lateinit, so reading one before it is assigned throws.
 */
package unnamed

/** The RecentSearch table's column adapters. */
class RecentSearchAdapter(val flags: Int, val mask: Int) {
    lateinit var contentTypeAdapter: Any
    lateinit var last_accessAdapter: DateAdapter
}

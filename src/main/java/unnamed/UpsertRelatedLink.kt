/*
 * When run, writes one parent-to-child link with its position. INSERT OR REPLACE overwrites a row
 * that clashes on the table's unique constraint instead of failing.
 */
package unnamed

/** RelatedNewsLink.sq's upsert: a related news under its parent, at its position. */
class UpsertRelatedLink(
    private val queries: FeedQueries,
    private val position: Int,
    private val parentId: String,
    private val childId: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        queries.driver.execute(737717318, "INSERT OR REPLACE INTO RelatedNewsLink(parentId, childId, position) VALUES (?, ?, ?)", 3) {
            bindString(0, parentId)
            bindString(1, childId)
            bindLong(2, position.toLong())
        }
    }
}

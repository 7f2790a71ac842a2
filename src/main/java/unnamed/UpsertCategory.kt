/*
 * Upserts one Category row through the driver when run. A new apiId inserts a row; an existing
 * apiId has its other five columns overwritten.
 */
package unnamed

/** Category.sq's upsert: a category by its apiId, at its position. */
class UpsertCategory(
    private val queries: FeedQueries,
    private val position: Int,
    private val isRoot: Boolean,
    private val displayType: CategoryKind,
    private val apiId: String,
    private val slug: String?,
    private val title: String?,
) : Runnable {
    override fun run() {
        queries.driver.execute(
            -1938261357,
            """INSERT INTO Category(apiId, slug, title, position, isRoot, displayType) VALUES (?, ?, ?, ?, ?, ?)
              |ON CONFLICT(apiId) DO UPDATE SET slug = excluded.slug, title = excluded.title, position = excluded.position,
              |isRoot = excluded.isRoot, displayType = excluded.displayType""".trimMargin(),
            6,
        ) {
            // Bind indexes start at 0 and follow the INSERT's column order; position is widened to
            // Long, and displayType is stored as the enum constant's name.
            bindString(0, apiId)
            bindString(1, slug)
            bindString(2, title)
            bindLong(3, position.toLong())
            bindBoolean(4, isRoot)
            bindString(5, displayType.name)
        }
    }
}

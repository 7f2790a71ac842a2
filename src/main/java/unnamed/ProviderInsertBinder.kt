/*
 * Writes one Video row through the driver of the Queries passed to invoke. INSERT OR REPLACE
 * overwrites a row that clashes on a key. The hash is bound as a long, the title may be bound as
 * null, and url is not written.
 */
package unnamed

/** Inserts a news' video. */
class ProviderInsertBinder(
    val queries: Queries,
    val hash: Int,
    val url: String?,
    val title: String?,
    val providerId: String,
    val provider: String,
    val newsId: String,
) : (Queries) -> Unit {
    override fun invoke(queries: Queries) {
        queries.driver.execute(null, "INSERT OR REPLACE INTO Video(newsId, providerId, provider, title, hash) VALUES (?,?,?,?,?)", 5) {
            bindString(0, newsId)
            bindString(1, providerId)
            bindString(2, provider)
            bindString(3, title)
            bindLong(4, hash.toLong())
        }
    }
}

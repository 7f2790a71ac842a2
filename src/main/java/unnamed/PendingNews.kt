package unnamed

/** A news whose favourite state the user changed locally, not yet synced: one row of News.sq's pendingNews. */
data class PendingNews(
    val apiId: String,
    val publicId: String?,
    val webUrl: String?,
    val title: String?,
    val saved: Boolean,
    val userSaved: Boolean?,
)

package unnamed

/** A user action: category, action, label and value, as the audience trackers take them. */
data class ActionHit(
    val category: String?,
    val action: String?,
    val label: String?,
    val value: Long?,
    val params: Map<String, String>?,
    val referrer: String?,
)

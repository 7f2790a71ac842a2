package unnamed

/** What a share sends: the link and the analytics event, with optional title, text and image. */
class ShareContent(
    val link: ShareLink,
    val event: AnalyticsEvent?,
    val title: String?,
    val text: String?,
    val imageUrl: String?,
    val kind: Int,
)

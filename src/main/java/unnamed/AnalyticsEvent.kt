package unnamed

/** An analytics event: its properties and the kind of the tracked action. */
data class AnalyticsEvent(
    val name: String?,
    val properties: List<AnalyticsProperty>,
    val screen: String?,
    val section: String?,
    val origin: String?,
    val kind: Int,
) {
    /** An event told both ways: as a screen's category, action and label, and as a named action. */
    constructor(screen: ScreenEvent, action: ActionEvent) :
        this(action.name, emptyList(), screen.category, screen.label, screen.action, 0)

    /** A screen's event from its properties ([bundle]: screen_type and the others). */
    constructor(context: android.content.Context?, bundle: android.os.Bundle) : this(
        bundle.getString("screen_type"),
        bundle.keySet().map { AnalyticsProperty(it, bundle.getString(it), null, 0) },
        bundle.getString("content_title"), null, context?.javaClass?.simpleName, 0,
    )
}

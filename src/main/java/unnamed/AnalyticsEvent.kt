package unnamed

/** An analytics event: its screen-view form and its action form. */
class AnalyticsEvent(val screen: ScreenEvent, val action: ActionEvent)

package unnamed

import android.app.Activity

/** A screen's page view, named by its tracking path. */
fun TrackingScreen(activity: Activity, screen: String): ScreenContent = ScreenContent(TrackingContext(screen))

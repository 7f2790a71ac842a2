/*
 * Marks a screen visible and sends one page view through its tracking helper.
 */
package unnamed

object ScreenTracking {
    /** Reports the screen as seen: a page view named by its screen info, else its class. */
    @JvmStatic
    fun trackScreen(screen: TrackedScreen) {
        screen.setVisibleForTracking(true)
        // Falls back to the class's simple name when the screen info or its value is null.
        val name = screen.getScreenInfo()?.value?.toString() ?: screen.javaClass.simpleName
        screen.trackingHelper.trackPageView(TrackingBundle(ScreenContent(TrackingContext(name))))
    }
}

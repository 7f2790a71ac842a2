package unnamed

object ScreenTracking {
    /** Reports the screen as seen. */
    @JvmStatic
    fun trackScreen(screen: TrackedScreen) {
        screen.setVisibleForTracking(true)
        screen.trackingHelper.trackScreen(screen)
    }
}

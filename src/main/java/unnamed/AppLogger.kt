package unnamed

/** The app's log. */
class AppLogger

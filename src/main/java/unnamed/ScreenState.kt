package unnamed

/** What an account screen shows. */
open class ScreenState

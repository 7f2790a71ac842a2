package unnamed

/** What a screen's view model tells the screen. */
open class UiEvent

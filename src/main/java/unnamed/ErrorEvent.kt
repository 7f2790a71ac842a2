package unnamed

/** An error to show; a null message shows the screen's default. */
class ErrorEvent(val message: String?) : UiEvent()

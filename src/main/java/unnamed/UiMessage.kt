package unnamed

/** A message for the user. */
data class UiMessage(val text: String)

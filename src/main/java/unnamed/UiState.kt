package unnamed

/** What a screen shows while it loads: a spinner, an error. */
open class UiState(val isLoading: Boolean, val isError: Boolean)

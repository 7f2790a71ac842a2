package unnamed

/** A screen's loading and error flags. */
open class UiState(val isLoading: Boolean = false, val isError: Boolean = false)

package unnamed

/** The state of a screen that is loading. */
class LoadingUiState : UiState(true, false)

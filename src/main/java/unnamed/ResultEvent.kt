package unnamed

/** A sign-in ended; only true counts as success. */
class ResultEvent(val success: Boolean?) : UiEvent()

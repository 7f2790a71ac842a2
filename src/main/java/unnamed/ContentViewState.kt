package unnamed

/** The article's content once built ([onResult]); item is null when it could not be loaded. */
data class ContentViewState(val item: NewsDetailContentState?, val onResult: Boolean) {
    companion object {
        val initial = ContentViewState(null, false)
    }
}

package unnamed

/** A screen's state: loading, failed, or loaded with its data. */
open class ViewState2(val isLoading: Boolean = false, val isError: Boolean = false) {
    object Progress : ViewState2(isLoading = true)

    class Data(val data: Any?) : ViewState2()
}

/*
 * Models screen state as two flags on an open base class, which its subclasses set.
 */
package unnamed

/** A screen's state: loading, failed, or loaded with its data. */
open class PageState(val isLoading: Boolean = false, val isError: Boolean = false) {
    object Progress : PageState(isLoading = true)

    /**
     * Data sets neither flag, so a loaded screen has both flags false.
     */
    class Data(val data: Any?) : PageState()
}

/*
 * Pairs a list screen with a switch that shows or hides its loading state.
 */
package unnamed

/** A list screen's loading state. */
interface ListViewState {
    val screen: ListScreen
    fun setLoading(loading: Boolean)
}

/*
 * Four edge values, compared by value as a data class; EMPTY is the shared all-zero instance.
 */
package unnamed

/** Left, top, right and bottom values of a view's paddings or margins. */
data class EdgeValues(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    companion object {
        @JvmField
        val EMPTY = EdgeValues(0, 0, 0, 0)
    }
}

/*
 * Callback pair for a sticky view pinning to the top and scrolling again.
 */
package unnamed

/** Told when the sticky view of a StickyScrollView pins to the top and when it scrolls again. */
interface StickyListener {
    fun onSticked()
    fun onUnsticked()
}

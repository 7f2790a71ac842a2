/*
 * Pairs each sticky callback with a show or hide of the holder's toggle view.
 */
package unnamed

/** Tells the article's cell when its video sticks to the top, to show the button that closes it. */
class StickyEventListener(private val holder: VideoNewsViewHolder) : StickyListener {
    override fun onSticked() = holder.binding.toggleView.show()

    override fun onUnsticked() = holder.binding.toggleView.hide()
}

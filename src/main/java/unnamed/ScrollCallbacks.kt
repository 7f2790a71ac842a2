/*
 * Scroll listener that treats its target as BaseVideoPlayerFragment and pauses the player when its
 * view goes from visible to hidden.
 */
package unnamed

import android.view.ViewTreeObserver

/** kind 2: while a header-integrated player scrolls out of sight, its content pauses. */
class ScrollCallbacks(private val kind: Int, private val target: Any) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // A target of any other type throws ClassCastException on the first callback.
        val fragment = target as BaseVideoPlayerFragment
        val view = fragment.view ?: return
        view.getLocationOnScreen(fragment.location)
        val visible = view.getLocalVisibleRect(android.graphics.Rect())
        // Because it pauses only on that change, repeated callbacks while the view stays hidden do
        // not pause again.
        if (fragment.videoIsVisible && !visible) fragment.pauseContent()
        fragment.videoIsVisible = visible
    }
}

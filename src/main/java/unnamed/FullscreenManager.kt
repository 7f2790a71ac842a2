/*
 * Moves one view between its container and the window's decor view. enable detaches the view, adds
 * it to the decor view so it fills the window, and hides the system bars. disable shows the bars
 * again and moves the view back into the parent passed in.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Shows the player's view over the whole screen, system bars hidden, and puts it back in its container. */
class FullscreenManager(private val activity: Activity, private val view: View) {
    /**
     * Fetched anew from the activity's current window on each use.
     */
    private val controller: WindowInsetsControllerCompat
        get() = WindowCompat.getInsetsController(activity.window, activity.window.decorView)

    fun enable() {
        (view.parent as? ViewGroup)?.removeView(view)
        (activity.window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }

    fun disable(parent: ViewGroup?) {
        controller.show(WindowInsetsCompat.Type.systemBars())
        (view.parent as? ViewGroup)?.removeView(view)
        // A null parent leaves the view detached.
        parent?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}

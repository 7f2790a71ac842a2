/*
 * Plain functions over the visible and gone extensions, which set VISIBLE and GONE.
 */
package unnamed

import android.view.View

/** Shows and hides views, as the callbacks call it. */
object ViewExtensions {
    fun show(view: View) = view.visible()

    fun hide(view: View) = view.gone()
}

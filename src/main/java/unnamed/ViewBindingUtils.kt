package unnamed

import android.view.View
import android.view.ViewGroup

object ViewBindingUtils {
    /** The view with this id among the root's descendants, the root itself left out. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        val group = rootView as? ViewGroup ?: return null
        for (i in 0 until group.childCount) {
            group.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}

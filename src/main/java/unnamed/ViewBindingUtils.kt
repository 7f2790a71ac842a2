/*
 * Finds a view by id within a given view's subtree, returning null when nothing matches.
 */
package unnamed

import android.view.View

object ViewBindingUtils {
    fun findChildViewById(view: View, id: Int): View? = view.findViewById(id)
}

fun <T : View> findChildViewById(view: View, id: Int): T? = view.findViewById(id)

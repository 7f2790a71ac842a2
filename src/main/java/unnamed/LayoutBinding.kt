/*
 * Lets shared code reach any binding's inflated root view through one method.
 */
package unnamed

import android.view.View

/** The views of a layout that a screen binds, and the layout's root. */
interface LayoutBinding {
    fun getRoot(): View
}

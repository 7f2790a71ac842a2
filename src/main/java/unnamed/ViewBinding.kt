/*
 * A minimal binding: the root view, which a fragment returns as its own view.
 */
package unnamed

import android.view.View

/** A layout's views bound by id: its root and the views the code reads. */
interface ViewBinding {
    val root: View
}

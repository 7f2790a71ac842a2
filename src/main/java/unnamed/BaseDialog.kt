/*
 * Subclasses build the AlertDialog themselves and implement clearReferences; the container view
 * and the callback are untyped holders.
 */
package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A dialog built around a container view, with a callback that is dropped when it closes. */
abstract class BaseDialog(val context: Context, val theme: Int) {
    var containerView: Any? = null
    var callback: Any? = null

    abstract fun buildDialog(context: Context): AlertDialog

    abstract fun clearReferences()
}

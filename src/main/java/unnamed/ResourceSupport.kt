/*
 * Re-exports the vector parser's attribute arrays from ComposeUiUtils and finds the Activity
 * behind a context by unwrapping ContextWrapper layers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ResourceSupport {
    val vectorAttrs = ComposeUiUtils.vectorAttrs
    val groupAttrs = ComposeUiUtils.groupAttrs
    val pathAttrs = ComposeUiUtils.pathAttrs
    val clipPathAttrs = ComposeUiUtils.clipPathAttrs

    /** The activity a context belongs to, through its wrappers. */
    fun findActivity(context: Context): Activity {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        // Reached when unwrapping hits a base that is not a wrapper, as with the application
        // context.
        throw IllegalStateException("no activity for $context")
    }
}

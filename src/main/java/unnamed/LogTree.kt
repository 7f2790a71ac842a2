/*
 * The tag is shared by every caller and stays until it is changed. Values are joined with ", ", so
 * log(1, null) writes "1, null".
 */
package unnamed

import android.util.Log

/** The app's debug log; [tag] names the next lines. */
object LogTree {
    private var tag = "App"

    fun tag(tag: String) {
        this.tag = tag
    }

    fun log(vararg values: Any?) {
        Log.d(tag, values.joinToString())
    }
}

/*
 * Navigation arguments that convert to and from a Bundle. A missing argument reads back as an
 * empty id.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** MagFragment's navigation arguments, as Safe Args makes them: an issue of a title; empty ids pick the newest. */
data class MagArgs(val magId: String, val issueId: String) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads, magId and issueId, or the arguments read
     * back empty.
     */
    fun toBundle() = Bundle().apply {
        putString("magId", magId)
        putString("issueId", issueId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MagArgs(bundle.getString("magId") ?: "", bundle.getString("issueId") ?: "")
    }
}

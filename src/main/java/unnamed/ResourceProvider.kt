/*
 * Reads string resources through a held Context.
 */
package unnamed

import android.content.Context

/** The app's resources, for code that has no context of its own. */
class ResourceProvider(private val context: Context) {
    /**
     * An unknown id throws Resources.NotFoundException.
     */
    fun getString(id: Int): String = context.getString(id)
}

/*
 * Resolves a colour resource, returning null instead of throwing when the id does not exist; for
 * example, an unknown id gives null.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat

object ColorResolver {
    /** The colour of resource [id], or null where the resource does not exist. */
    @JvmStatic
    fun resolve(context: Context, id: Int): Int? =
        try { ContextCompat.getColor(context, id) } catch (e: Resources.NotFoundException) { null }
}

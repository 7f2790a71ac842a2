/*
 * Reads the current configuration's orientation; portrait, square or undefined all count as not
 * landscape.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

object DisplayUtils {
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

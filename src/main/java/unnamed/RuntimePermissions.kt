/*
 * Asks ContextCompat whether POST_NOTIFICATIONS is granted; any result other than
 * PERMISSION_GRANTED reads as false.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object RuntimePermissions {
    fun hasNotificationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
}

/*
 * Asks NotificationManagerCompat, on each call, whether the user allows this app's notifications.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object SystemNotificationSettings {
    fun areNotificationsEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

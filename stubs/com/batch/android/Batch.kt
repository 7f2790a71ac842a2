/*
 * onStart does nothing here, whereas the Batch SDK's onStart begins its session for the activity.
 */
package com.batch.android

// Stand-in for the Batch push SDK (not served): it keeps the notification types the user chose, and
// the user's identifier, attributes, tags and events in memory; nothing
// is sent.
import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import java.util.EnumSet

object Batch {
    var config: Config? = null
        private set

    fun setConfig(config: Config) {
        this.config = config
    }

    fun onStart(activity: Activity) = Unit

    object Push {
        private var types: EnumSet<PushNotificationType>? = null
        var smallIconResourceId = 0
            private set
        var notificationsColor = 0
            private set

        fun setSmallIconResourceId(id: Int) {
            smallIconResourceId = id
        }

        fun setNotificationsColor(color: Int) {
            notificationsColor = color
        }

        fun getNotificationsType(context: Context): EnumSet<PushNotificationType>? = types

        fun setNotificationsType(types: EnumSet<PushNotificationType>) {
            this.types = types
        }

        fun requestNotificationPermission(context: Context) {
            if (context is Activity) ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    object Messaging {
        var doNotDisturb = false
            private set

        fun setDoNotDisturbEnabled(enabled: Boolean) {
            doNotDisturb = enabled
        }
    }

    object User {
        var identifier: String? = null
            internal set
        val attributes = HashMap<String, Any>()
        val tags = HashMap<String, MutableSet<String>>()
        /** Each tracked event: its name, label and data. */
        val events = ArrayList<Triple<String, String?, BatchEventAttributes?>>()

        fun editor() = BatchUserDataEditor()

        fun trackEvent(name: String, label: String?, data: BatchEventAttributes?) {
            events += Triple(name, label, data)
        }
    }
}

/*
 * Connects the app to the Batch push SDK and tracks whether the user has opted in to push.
 * initialize configures the SDK from the shared PushConfig and enables all notification types the
 * first time, when none are stored yet. It then starts a background job on the app scope. setOptIn
 * later changes the stored types and the "is_optin_push" user attribute in response to a UI
 * action. optInState starts from areNotificationsEnabled and is then written by setOptIn, so
 * observers can follow the user's choice.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import com.batch.android.PushNotificationType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.milibris.prisma.hbr.R
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BatchPushManager(
    @JvmField val appScope: CoroutineScope,
    @JvmField val appLifecycle: Lifecycle,
    @JvmField val config: PushConfig
) : PushManager {

    /**
     * Seeded once at construction from areNotificationsEnabled using the configured application;
     * setOptIn writes it afterwards.
     */
    @JvmField
    val optInState: MutableStateFlow<Boolean> = MutableStateFlow(areNotificationsEnabled(config.application))

    override fun initialize(application: Application) {
        with(config) {
            Batch.setConfig(Config(pushProviderId))
            Batch.Push.setSmallIconResourceId(smallIcon)
            accentColor?.let { Batch.Push.setNotificationsColor(it) }
            Batch.Messaging.setDoNotDisturbEnabled(true)

            // The configured application is used here rather than the parameter
            this.application.registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())

            val appContext: Context = this.application
            with(appContext) {
                // With no stored type set yet, every type except NONE is enabled and the user is
                // marked opted in. Once a set is stored, later calls skip this block and keep
                // whatever was stored.
                if (Batch.Push.getNotificationsType(this) == null) {
                    val allNotificationTypes = EnumSet.allOf(PushNotificationType::class.java)
                    allNotificationTypes.remove(PushNotificationType.NONE)
                    Batch.Push.setNotificationsType(allNotificationTypes)

                    if (this is Activity) {
                        Batch.onStart(this)
                    }
                    
                    Batch.User.editor().setAttribute("is_optin_push", true).save()
                }
            }
        }
        // Launched only after the SDK has been configured above; the job receives this manager.
        appScope.launch(block = BatchPushManagerJob(this, null))
    }

    fun setOptIn(context: FragmentActivity, optIn: Boolean) {
        when {
            // Opting in passes through up to three stages. On API 33 and later without the runtime
            // permission, only the permission request is made and no state changes. Otherwise, if
            // notifications are off in the system settings, a dialog offers to open the app
            // settings, again without changing state. Only when both checks pass are the types and
            // the attribute stored and optInState set to true.
            optIn -> when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !RuntimePermissions.hasNotificationPermission(context) -> {
                    Batch.Push.requestNotificationPermission(context)
                }
                !SystemNotificationSettings.areNotificationsEnabled(context) -> {
                    MaterialAlertDialogBuilder(context).apply {

                        setTitle(R.string.notification_disabled_title)
                        setMessage(R.string.notification_disabled_text)

                        setPositiveButton(R.string.notification_action_update_app_settings, ContextClickAction(6, context))
                        setNegativeButton(R.string.cancel, null)
                    }.show()
                }
                else -> {
                    val enabled = SystemNotificationSettings.areNotificationsEnabled(context)
                    if (enabled) {
                        val allNotificationTypes = EnumSet.allOf(PushNotificationType::class.java)
                        allNotificationTypes.remove(PushNotificationType.NONE)
                        Batch.Push.setNotificationsType(allNotificationTypes)

                        if (context is Activity) {
                            Batch.onStart(context)
                        }
                    } else {
                        Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.NONE))
                    }
                    
                    // Stores the re-checked system state rather than the requested value.
                    Batch.User.editor().setAttribute("is_optin_push", enabled).save()
                    optInState.value = true
                }
            }
            else -> {
                // Opting out stores the single NONE type, which areNotificationsEnabled reads as
                // disabled even when the system still allows notifications.
                Batch.Push.setNotificationsType(EnumSet.of(PushNotificationType.NONE))
                Batch.User.editor().setAttribute("is_optin_push", false).save()
                optInState.value = false
            }
        }
    }

    companion object {
        @JvmStatic
        fun areNotificationsEnabled(context: Context): Boolean {
            if (Batch.Push.getNotificationsType(context)?.contains(PushNotificationType.NONE) == true) {
                return false
            } else if (Build.VERSION.SDK_INT >= 33 && !RuntimePermissions.hasNotificationPermission(context)) {
                return false
            } else {
                val areNotificationsEnabled = NotificationManagerCompat.from(context).importance
                return areNotificationsEnabled == 2 ||
                        areNotificationsEnabled == 3
            }
        }
    }
}

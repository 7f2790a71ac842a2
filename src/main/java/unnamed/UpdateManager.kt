/*
 * Checks Play for an app update and lets a flexible update complete once it is downloaded.
 * checkForUpdate stores the activity and a completing install listener in InAppUpdater, records
 * this manager for startUpdateFlow, then hands the fetched update info to a dispatch function
 * along with the default preferences. registerListener's Play listener calls that install listener
 * when the status is DOWNLOADED. startUpdateFlow uses whichever manager last ran checkForUpdate,
 * so checkForUpdate has to run first.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** The app's in-app updates on Play's update manager, with the install listener it registers. */
class UpdateManager(val appUpdateManager: AppUpdateManager) {
    val listenerRegistry = Registry()

    /**
     * Asks Play whether an update is out; CaseDispatchFunction kind 21 offers it on [activity] when its rules allow.
     * A flexible update, once downloaded, is installed.
     */
    fun checkForUpdate(activity: FragmentActivity) {
        // Held weakly, so the activity can still be garbage collected after it finishes.
        InAppUpdater.refActivity = WeakReference(activity)
        InAppUpdater.installListener = InstallListener { it.appUpdateManager.completeUpdate() }
        lastCheckedManager = appUpdateManager
        val onInfo = CaseDispatchFunction(21, AppUtils.getDefaultSharedPreferences(activity), this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { onInfo(it) }
    }

    /** Tells [InAppUpdater.installListener] when the flexible update is downloaded. */
    fun registerListener() = listenerRegistry.register(InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) InAppUpdater.installListener?.onDownloaded(this)
    })

    inner class Registry {
        private val listeners = ArrayList<InstallStateUpdatedListener>()

        // Kept in a local list as well as registered with Play, so unregisterAll can reach every
        // listener.
        fun register(listener: InstallStateUpdatedListener) {
            listeners.add(listener)
            appUpdateManager.registerListener(listener)
        }

        fun unregisterAll() {
            // Each listener is unregistered before the list is cleared, so a second call finds
            // nothing to do.
            listeners.forEach(appUpdateManager::unregisterListener)
            listeners.clear()
        }
    }

    companion object {
        /** The manager that was last asked for an update: the one whose update info the flow starts. */
        private var lastCheckedManager: AppUpdateManager? = null

        fun startUpdateFlow(info: AppUpdateInfo, activity: Activity, options: AppUpdateOptions, requestCode: Int) =
            lastCheckedManager!!
                .startUpdateFlowForResult(info, activity, options, requestCode)
    }
}

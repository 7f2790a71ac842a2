/*
 * Tracks a screen's player fragments by id, in insertion order, and attaches them to a fragment
 * manager. initFromFragment has to run first: it registers the helper with the host activity and
 * keeps the activity and the manager through weak references. onFragmentDetach undoes the
 * registration and drops the manager. releasePlayers, which close also runs, removes each added
 * fragment while state is not saved, then empties the map and the current id.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.lang.ref.WeakReference

/** Keeps the video players of one screen: each article's player fragment by the article's id. */
class VideoPlayerHelper {
    var weakRefFragmentManager: WeakReference<FragmentManager>? = null
    var activityRef: WeakReference<Activity>? = null
    var currentUniqueId: String? = null
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    private val players = LinkedHashMap<String, Fragment>()

    val uniqueId: String?
        get() = currentUniqueId

    fun initFromFragment(callbacks: VideoPlayerHost, fragmentManager: FragmentManager) {
        callbacks.playerHelpers.add(this)
        // callbacks must also be an Activity, or this cast throws ClassCastException.
        activityRef = WeakReference(callbacks as Activity)
        weakRefFragmentManager = WeakReference(fragmentManager)
    }

    fun onFragmentDetach(callbacks: VideoPlayerHost) {
        callbacks.playerHelpers.remove(this)
        weakRefFragmentManager = null
    }

    fun findVideoPlayer(uniqueId: String): VideoPlayerView? = players[uniqueId] as VideoPlayerView?

    fun getVideoPlayer(uniqueId: String): VideoPlayerView? = findVideoPlayer(uniqueId)

    fun addPlayerFragment(fragmentManager: FragmentManager, fragment: Fragment, uniqueId: String) {
        players[uniqueId] = fragment
        // Committing after state is saved would throw, so the add is skipped then; the fragment
        // stays in the map either way.
        if (!fragmentManager.isStateSaved) fragmentManager.beginTransaction().add(fragment, uniqueId).commitNow()
    }

    /** Removes every player of the screen. */
    fun releasePlayers() {
        val fragmentManager = weakRefFragmentManager?.get()
        players.values.forEach { fragment ->
            if (fragmentManager != null && fragment.isAdded && !fragmentManager.isStateSaved) {
                fragmentManager.beginTransaction().remove(fragment).commitNow()
            }
        }
        players.clear()
        currentUniqueId = null
    }

    fun close() {
        releasePlayers()
    }
}

/*
 * Forwards lifecycle events to a target chosen by kind. Kind 0 treats target as a Continuation and
 * resumes it with Unit on onStart. Any other kind treats target as a PlaybackController, resuming
 * it on onResume and pausing it on onPause. The remaining callbacks do nothing for either kind.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation

/**
 * kind decides how target is cast, so a target of the wrong type fails with ClassCastException at
 * the first event that uses it, not at construction.
 */
class LifecycleCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))

            else -> {
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> (target as PlaybackController).resume()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> (target as PlaybackController).pause()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }
}

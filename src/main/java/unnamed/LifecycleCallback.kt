package unnamed

/**
 * kind picks the role: 0 resumes a waiting continuation on start, any other value pauses and
 * resumes a PlaybackController with the screen.
 */
class LifecycleCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : VideoLifecycleAware {
    override fun onCreate(owner: ScreenLifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun onStart(owner: ScreenLifecycleOwner) {
        when (kind) {
            0 -> (target as ResumableContinuation<Unit>).resumeWith(Result.success(Unit))

            else -> {
            }
        }
    }

    /**
     * For any kind but 0, target must be a PlaybackController or this cast throws.
     */
    override fun onResume(owner: ScreenLifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> (target as PlaybackController).resume()
        }
    }

    override fun onPause(owner: ScreenLifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> (target as PlaybackController).pause()
        }
    }

    override fun onStop(owner: ScreenLifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun onDestroy(owner: ScreenLifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }
}

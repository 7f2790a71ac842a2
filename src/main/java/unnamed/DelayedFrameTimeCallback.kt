package unnamed

import kotlinx.coroutines.delay

class DelayedFrameTimeCallback<R>(private val block: (Long) -> R) {
    // Waits about one frame (16 ms), then passes the current time in nanoseconds.
    suspend fun invokeAfterFrame(): R {
        // If the coroutine is cancelled during this wait, block never runs.
        delay(16)
        return block(System.nanoTime())
    }
}

/*
 * Gives Java callers static forms of coroutine async, a kotlinx.serialization decoding exception,
 * a task log line and a duration formatter. For async, a set bit 1 of the mask or a null context
 * makes the coroutine run with the empty context.
 */
package unnamed

import java.util.logging.Level
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.SerializationException

/** Static forms of kotlinx.coroutines builders and of the task runner's log helpers. */
object Coroutines {
    /** async with its defaults: bit 1 of [mask] for the context, bit 2 for the start. */
    @JvmStatic
    fun <T> async(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> T,
        mask: Int,
    ): Deferred<T> = scope.async(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        CoroutineStart.DEFAULT,
        block,
    )

    /** A JSON decoding failure, with the input it failed on and the offset when known. */
    @JvmStatic
    fun decodingException(message: CharSequence, input: CharSequence, offset: Int): Throwable =
        SerializationException((if (offset >= 0) "Unexpected JSON token at offset $offset: " else "") + "$message\nJSON input: $input")

    /**
     * Logs at FINE, so the line appears only when the dispatcher's logger admits FINE.
     */
    @JvmStatic
    fun log(task: QueueTask, queue: WorkQueue, message: String) {
        TaskDispatcher.logger.log(Level.FINE, "${queue.name} ${task.name}: $message")
    }

    /** A duration in nanoseconds as a fixed-width text, e.g. " 12 ms". */
    @JvmStatic
    fun formatDuration(ns: Long): String {
        // Picks the unit by size and rounds to the nearest: 12_345_678 ns gives (12_345_678 +
        // 500_000) / 1_000_000 = 12 ms. Negatives subtract the half because division truncates
        // toward zero.
        val s = when {
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1_000} µs"
            // The 999_500 limit sends values that would round to 1000 into the next unit, so
            // 999_600 ns shows as 1 ms.
            ns < 999_500 -> "${(ns + 500) / 1_000} µs"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        // Pads on the left to six characters; seconds carry a trailing space so each unit is two
        // wide.
        return String.format("%6s", s)
    }
}

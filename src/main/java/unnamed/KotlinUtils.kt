package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

/** Static forms of Kotlin and kotlinx.coroutines extension functions. */
object KotlinUtils {
    /** Cancels the context's job, if it has one. */
    @JvmStatic
    fun cancel(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)

    /** The changed flags a composable restarts with: as it was called with them. */
    @JvmStatic
    fun refreshChangedFlags(flags: Int) = flags
}

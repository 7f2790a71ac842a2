package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOne
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException

/** Static forms of Kotlin and kotlinx.coroutines extension functions. */
object KotlinUtils {
    /** Cancels the context's job, if it has one. */
    @JvmStatic
    fun cancel(context: CoroutineContext, cause: CancellationException?) = context.cancel(cause)

    /** The changed flags a composable restarts with: as it was called with them. */
    @JvmStatic
    fun refreshChangedFlags(flags: Int) = flags

    /** A query's results as a flow, run again each time its tables change. */
    @JvmStatic
    fun <T : Any> queryAsFlow(query: Query<T>): Flow<Query<T>> = query.asFlow()

    /** A query flow's single row, read on [context]. */
    @JvmStatic
    fun <T : Any> mapToSingle(flow: Flow<Query<T>>, context: CoroutineContext): Flow<T> = flow.mapToOne(context)
}

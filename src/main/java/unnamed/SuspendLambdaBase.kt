/*
 * Base for suspend lambdas of several parameters. Creating one from a single value always throws
 * UnsupportedOperationException, so these lambdas must be invoked directly.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A suspending lambda taking more than one value, which is invoked directly and never created from one value. */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    override fun create(value: Any?, continuation: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

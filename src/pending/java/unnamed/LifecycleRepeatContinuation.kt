package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs NewsDetailCollectBlock each time the view holder's lifecycle reaches
 * CREATED, through repeatOnLifecycle.
 */
class LifecycleRepeatContinuation(
    private val viewHolder: NewsDetailViewHolder,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LifecycleRepeatContinuation(viewHolder, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as LifecycleRepeatContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The label moves to 1 before the call, so a resume after suspension lands in
                // state 1 instead of starting another repeat.
                label = 1
                if (SharedUtils.repeatOnLifecycle(viewHolder.lifecycle, LifecycleState.CREATED, NewsDetailCollectBlock(viewHolder, null), this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            // Resumed once repeatOnLifecycle has returned; a failed result is rethrown here.
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

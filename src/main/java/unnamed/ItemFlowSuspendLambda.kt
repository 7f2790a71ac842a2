/*
 * Runs a stored three-argument block as a coroutine body, passing it the flow target, the interval
 * read from config, and itself as the continuation. invoke creates a fresh copy for each call, so
 * every run starts in state 0, and state 1 handles the resume after the block suspends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ItemFlowSuspendLambda(
    private val block: Function3<Any?, Any?, Any?, Any?>,
    private val target: FlowTarget,
    private val config: ItemFlowConfig,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

   /**
    * 0 before the block is called and 1 after it; any other value means resume was called out of
    * order.
    */
   private var label = 0

   override fun create(value: Any?, continuation: Continuation<Any?>?): Continuation<Any?> {
      return ItemFlowSuspendLambda(block, target, config, continuation)
   }

   @Suppress("UNCHECKED_CAST")
   override fun invoke(scope: Any?, continuation: Any?): Any? {
      return (create(scope as CoroutineScope, continuation as Continuation<Any?>) as ItemFlowSuspendLambda).invokeSuspend(Unit)
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended = CoroutineState.COROUTINE_SUSPENDED
      when (label) {
         0 -> {
            ResultChecks.throwOnFailure(result)
            val duration = config.interval
            label = 1
            // Hands the target and the configured duration to the wrapped block.
            if (block.invoke(target, duration, this) === suspended) {
               return suspended
            }
         }
         1 -> ResultChecks.throwOnFailure(result)
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      return Unit
   }
}

/*
 * Runs a stored four-argument block as a coroutine body for one key/value Pair. The block receives
 * the repository's store, the pair's first element cast to PairKey, the second element, and this
 * lambda as its continuation. create copies the incoming pair into a new instance, so each invoke
 * works on a fresh copy that starts in state 0.
 */
package unnamed

import kotlin.Pair
import kotlin.coroutines.Continuation

internal class PairCollectSuspendLambda(
    private val block: Function4<Any?, Any?, Any?, Any?, Any?>,
    private val repository: Repository,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

   private var label = 0
   /**
    * Set only by create. A value that is not a Pair already fails with ClassCastException at
    * invoke's cast, before it gets here.
    */
   private var pair: Any? = null

   override fun create(value: Any?, continuation: Continuation<Any?>?): Continuation<Any?> {
      val lambda = PairCollectSuspendLambda(block, repository, continuation)
      lambda.pair = value
      return lambda
   }

   @Suppress("UNCHECKED_CAST")
   override fun invoke(value: Any?, continuation: Any?): Any? {
      return (create(value as Pair<*, *>, continuation as Continuation<Any?>) as PairCollectSuspendLambda).invokeSuspend(Unit)
   }

   override fun invokeSuspend(result: Any?): Any? {
      val suspended = CoroutineState.COROUTINE_SUSPENDED
      when (label) {
         0 -> {
            ResultChecks.throwOnFailure(result)
            val current = pair as Pair<*, *>
            val key = current.first as PairKey
            val store = repository.store
            label = 1
            // Passes the repository's store, the pair's key and its value to the wrapped block.
            if (block.invoke(store, key, current.second, this) === suspended) {
               return suspended
            }
         }
         1 -> ResultChecks.throwOnFailure(result)
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      return Unit
   }
}

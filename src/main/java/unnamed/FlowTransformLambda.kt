/*
 * Runs one of several suspend transforms of arity three, chosen by kind, with target as its
 * captured value. For each call, invoke or one of its helpers builds a fresh instance, stores the
 * call's inputs in collector and data, and runs invokeSuspend. Kind 0 picks the preferred of two
 * paging viewport hints. Kind 1 filters socket events and returns whether collection goes on, and
 * kind 2 re-emits a saved magazine's local issue flow. Kinds 3 to 6 run a captured function on one
 * value or on array elements and emit its result. Each body is a state machine keyed by label: a
 * step sets label before a call that may return COROUTINE_SUSPENDED, and the next invokeSuspend
 * resumes at the matching branch.
 */
package unnamed

import androidx.paging.LoadType
import com.apollographql.apollo.api.ApolloRequest
import com.telsanex.data.model.magazine.Magazine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Several suspend lambdas of arity 3 share this class; [kind] selects which body runs and
 * [target] holds the value that body captured.
 */
public class FlowTransformLambda : SuspendLambdaBase, Function3<Any?, Any?, Any?, Any?> {
  /**
   * Starts at 0; a body raises it before a call that may suspend, and a label its body does not
   * expect makes invokeSuspend throw IllegalStateException.
   */
  public var label: Int = 0
  /**
   * Holds the downstream FlowCollector between steps, except in kind 0, where it holds the
   * previous hint; most bodies clear it just before their final emit.
   */
  public var collector: Any? = null
  /**
   * Holds the call's input: a second hint, a socket event, a magazine, a single value or an array
   * of values, depending on kind.
   */
  public var data: Any? = null
  public val kind: Int
  public val target: Any?

  public constructor(completion: Continuation<Any?>?, target: Any?, kind: Int) : super(3, completion) {
    this.kind = kind
    this.target = target
  }

  /**
   * Same effect as the other constructor with the parameters reordered: both store only kind and
   * target and leave label at 0.
   */
  public constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
    this.kind = kind
    this.target = target
  }

  /**
   * Kind 2 expects a MagazineStateHolder; every other kind falls into the branch that builds a
   * kind 3 instance around a two-argument function.
   */
  public fun invokeSingle(emitter: FlowCollector<Any?>, value: Any?, completion: Continuation<Any?>?): Any? {
    when (kind) {
      2 -> {
        val lambda = FlowTransformLambda(completion, target as MagazineStateHolder, 2)
        lambda.collector = emitter
        lambda.data = value
        return lambda.invokeSuspend(Unit)
      }
      else -> {
        val lambda = FlowTransformLambda(target as Function2<*, *, *>, completion, 3)
        lambda.collector = emitter
        lambda.data = value
        return lambda.invokeSuspend(Unit)
      }
    }
  }

  /**
   * Kinds 4 and 5 expect four- and five-argument functions; any other kind yields a kind 6
   * instance around a three-argument function, the last parameter of each being the continuation.
   */
  public fun invokeArray(emitter: FlowCollector<Any?>, values: Array<Any?>, completion: Continuation<Any?>?): Any? {
    when (kind) {
      4 -> {
        val lambda = FlowTransformLambda(completion, target as Function4<*, *, *, *, *>, 4)
        lambda.collector = emitter
        lambda.data = values
        return lambda.invokeSuspend(Unit)
      }
      5 -> {
        val lambda = FlowTransformLambda(completion, target as Function5<*, *, *, *, *, *>, 5)
        lambda.collector = emitter
        lambda.data = values
        return lambda.invokeSuspend(Unit)
      }
      else -> {
        val lambda = FlowTransformLambda(target as Function3<*, *, *, *>, completion, 6)
        lambda.collector = emitter
        lambda.data = values
        return lambda.invokeSuspend(Unit)
      }
    }
  }

  /**
   * A new instance is built per call, so label and the stored inputs are never shared between
   * calls; kinds 2 and 3 go to invokeSingle, and every kind above 3 goes to invokeArray.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val first = p1 as GenerationalViewportHint
        val second = p2 as GenerationalViewportHint
        val continuation = p3 as Continuation<Any?>?
        val lambda = FlowTransformLambda(target as LoadType, continuation, 0)
        lambda.collector = first
        lambda.data = second
        return lambda.invokeSuspend(Unit)
      }
      1 -> {
        val emitter = p1 as FlowCollector<Any?>
        val event = p2 as SocketEvent
        val continuation = p3 as Continuation<Any?>?
        val lambda = FlowTransformLambda(target as ApolloRequest<*>, continuation, 1)
        lambda.collector = emitter
        lambda.data = event
        return lambda.invokeSuspend(Unit)
      }
      2, 3 -> return invokeSingle(p1 as FlowCollector<Any?>, p2, p3 as Continuation<Any?>?)
      else -> return invokeArray(p1 as FlowCollector<Any?>, p2 as Array<Any?>, p3 as Continuation<Any?>?)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    when (kind) {
      0 -> {
        // Kind 0 has no suspension point, so any label other than 0 is rejected.
        if (label != 0) {
          throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        ResultChecks.throwOnFailure(result)
        val previous = collector as GenerationalViewportHint
        val current = data as GenerationalViewportHint
        val loadType = target as LoadType
        val currentGeneration = current.generationId
        val previousGeneration = previous.generationId
        // The current hint wins when its generationId is higher, or when it is equal and
        // shouldPrioritizeOver prefers it for loadType. For example, generations 3 then 4 return
        // the current hint, while 4 and 4 return it only if that check is true.
        return if (currentGeneration > previousGeneration ||
          currentGeneration >= previousGeneration &&
          HintComparisons.shouldPrioritizeOver(current.hint, previous.hint, loadType)
        ) current else previous
      }
      1 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Tells the surrounding transform whether to keep collecting events.
        var keepCollecting = false
        when (label) {
          0 -> {
            ResultChecks.throwOnFailure(result)
            val flowCollector = collector as FlowCollector<Any?>
            val event = data as SocketEvent
            // Complete and closed events end collection: nothing is emitted and false is returned.
            if (event !is CompleteEvent && event !is ClosedEvent) {
              // A failure event is emitted but still yields false, whether the emit finishes at
              // once or the coroutine resumes at label 1.
              if (event is FailureEvent) {
                collector = null
                label = 1
                if (flowCollector.emit(event, this) === suspended) {
                  return suspended
                }
              } else {
                // A general error is only printed with the operation name and payload; it is not
                // emitted, and collection continues.
                if (event is GeneralErrorEvent) {
                  val message = "Received general error while executing operation " +
                    (target as ApolloRequest<*>).operation.name() + ": " + event.payload
                  println(message)
                } else {
                  // collector is cleared before the emit, so it is not held while suspended;
                  // resuming at label 2 returns true, matching the path that does not suspend.
                  collector = null
                  label = 2
                  if (flowCollector.emit(event, this) === suspended) {
                    return suspended
                  }
                }
                keepCollecting = true
              }
            }
          }
          1 -> ResultChecks.throwOnFailure(result)
          2 -> {
            ResultChecks.throwOnFailure(result)
            keepCollecting = true
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return keepCollecting
      }
      2 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            ResultChecks.throwOnFailure(result)
            val flowCollector = collector as FlowCollector<Any?>
            val magazine = data as Magazine
            // Only a saved magazine is looked up by id in the local issue queries, run through
            // mapToSingle on the IO dispatcher and mapped by MagazineStateTransform; an unsaved
            // one yields a flow of the single value 0.
            val flow = if (magazine.isSaved) {
              val holder = target as MagazineStateHolder
              val localDataSource = holder.repository.localDataSource
              val id = magazine.id
              val query = KotlinUtils.mapToSingle(
                KotlinUtils.queryAsFlow(localDataSource.database.issueQueries.selectById(id)),
                localDataSource.dispatchers.io,
              )
              FlowUtils.mapFlow(MagazineStateTransform(holder, null), query)
            } else {
              FlowUtils.flowOf(0)
            }
            // label is set before emitAll, so a resume after suspension lands in branch 1 and
            // returns Unit.
            label = 1
            if (FlowUtils.emitAll(this, flow, flowCollector) === suspended) {
              return suspended
            }
          }
          1 -> ResultChecks.throwOnFailure(result)
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
      }
      3 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val flowCollector: FlowCollector<Any?>
        var value = result
        when (label) {
          0 -> {
            ResultChecks.throwOnFailure(result)
            flowCollector = collector as FlowCollector<Any?>
            val input = data
            val transform = target as Function2<Any?, Any?, Any?>
            // The collector is stored back before the transform may suspend, because branch 1
            // reads it from this field on resume and emits the resumed result as the value.
            collector = flowCollector
            label = 1
            value = transform.invoke(input, this)
            if (value === suspended) {
              return suspended
            }
          }
          1 -> {
            flowCollector = collector as FlowCollector<Any?>
            ResultChecks.throwOnFailure(result)
          }
          2 -> {
            ResultChecks.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // All branches share this emit; with label 2, a resume after it only checks the result and
        // returns Unit.
        collector = null
        label = 2
        if (flowCollector.emit(value, this) === suspended) {
          return suspended
        }
        return Unit
      }
      4 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val flowCollector: FlowCollector<Any?>
        var value = result
        when (label) {
          0 -> {
            ResultChecks.throwOnFailure(result)
            flowCollector = collector as FlowCollector<Any?>
            // The array needs at least three elements, or indexing throws before the transform
            // runs.
            val values = data as Array<Any?>
            val transform = target as Function4<Any?, Any?, Any?, Any?, Any?>
            val first = values[0]
            val second = values[1]
            val third = values[2]
            collector = flowCollector
            label = 1
            val transformed = transform.invoke(first, second, third, this)
            if (transformed === suspended) {
              return suspended
            }
            value = transformed
          }
          1 -> {
            flowCollector = collector as FlowCollector<Any?>
            ResultChecks.throwOnFailure(result)
          }
          2 -> {
            ResultChecks.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        collector = null
        label = 2
        if (flowCollector.emit(value, this) === suspended) {
          return suspended
        }
        return Unit
      }
      5 -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val flowCollector: FlowCollector<Any?>
        var value = result
        when (label) {
          0 -> {
            ResultChecks.throwOnFailure(result)
            flowCollector = collector as FlowCollector<Any?>
            // Reads the first four elements, so the array needs at least four.
            val values = data as Array<Any?>
            val transform = target as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
            val first = values[0]
            val second = values[1]
            val third = values[2]
            val fourth = values[3]
            collector = flowCollector
            label = 1
            val transformed = transform.invoke(first, second, third, fourth, this)
            if (transformed === suspended) {
              return suspended
            }
            value = transformed
          }
          1 -> {
            flowCollector = collector as FlowCollector<Any?>
            ResultChecks.throwOnFailure(result)
          }
          2 -> {
            ResultChecks.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        collector = null
        label = 2
        if (flowCollector.emit(value, this) === suspended) {
          return suspended
        }
        return Unit
      }
      else -> {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val flowCollector: FlowCollector<Any?>
        var value = result
        when (label) {
          0 -> {
            ResultChecks.throwOnFailure(result)
            flowCollector = collector as FlowCollector<Any?>
            // Kind 6 and any higher kind read only the first two elements.
            val values = data as Array<Any?>
            val transform = target as Function3<Any?, Any?, Any?, Any?>
            val first = values[0]
            val second = values[1]
            collector = flowCollector
            label = 1
            val transformed = transform.invoke(first, second, this)
            if (transformed === suspended) {
              return suspended
            }
            value = transformed
          }
          1 -> {
            flowCollector = collector as FlowCollector<Any?>
            ResultChecks.throwOnFailure(result)
          }
          2 -> {
            ResultChecks.throwOnFailure(result)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        collector = null
        label = 2
        if (flowCollector.emit(value, this) === suspended) {
          return suspended
        }
        return Unit
      }
    }
  }
}

/*
 * Collects this flow through a CollectScope that shares a new JobRef, seeded with
 * FlowSymbols.NULL.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun Flow<Any?>.collectWithTransform(
  transform: Function3<*, *, *, *>,
  collector: FlowCollector<Any?>
) {
  val ref = JobRef()
  ref.job = FlowSymbols.NULL
  collect(CollectScope(ref, transform, collector))
}

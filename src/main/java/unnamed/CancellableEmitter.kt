/*
 * Flow collector that, for each value, cancels the job held in jobRef and waits for it to finish.
 * It then launches a new coroutine that runs asyncAction on that value toward downstream, so at
 * most one such job is running at a time.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CancellableEmitter(
  private val jobRef: JobRef,
  private val scope: CoroutineScope,
  private val asyncAction: FlowTransform,
  private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    (jobRef.job as Job?)?.let {
      it.cancel(ChildCancelledException()) // Cancel the previous child.
      it.join()
    }

    // UNDISPATCHED starts the block in the caller's thread and runs it until its first suspension.
    jobRef.job = scope.launch(start = CoroutineStart.UNDISPATCHED,
                              block = EmitBlock(asyncAction, downstream, value, null))
  }
}

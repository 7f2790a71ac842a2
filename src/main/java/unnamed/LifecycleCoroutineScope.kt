/*
 * Ties a coroutine context to a Lifecycle. The constructor cancels the context at once if the
 * lifecycle is already destroyed. As an observer, a state change that finds the lifecycle
 * destroyed removes the observer and cancels the context.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

public class LifecycleCoroutineScope(
  public val lifecycle: Lifecycle,
  public override val coroutineContext: CoroutineContext,
) : LifecycleEventObserver, CoroutineScope {
  init {
    if (lifecycle.currentState == State.DESTROYED) {
      KotlinUtils.cancel(coroutineContext, null)
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // DESTROYED is the lowest state, so this holds only once the lifecycle is destroyed.
    if (lifecycle.currentState.compareTo(State.DESTROYED) <= 0) {
      lifecycle.removeObserver(this)
      KotlinUtils.cancel(coroutineContext, null)
    }
  }
}

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.CoroutineContext

public class LifecycleCoroutineScope(
  public val lifecycle: Lifecycle,
  public override val coroutineContext: CoroutineContext,
) : LifecycleEventObserver, CoroutineScope {
  /**
   * A scope created on an already destroyed lifecycle is cancelled at once.
   */
  init {
    if (lifecycle.currentState == State.DESTROYED) {
      KotlinUtils.cancel(coroutineContext, null)
    }
  }

  override fun onStateChanged(source: ScreenLifecycleOwner, event: LifecycleEvent) {
    // At or below DESTROYED, the observer is removed first and then the context is cancelled. No
    // further state changes reach this scope.
    if (lifecycle.currentState.compareTo(State.DESTROYED) <= 0) {
      lifecycle.removeObserver(this)
      KotlinUtils.cancel(coroutineContext, null)
    }
  }
}

/*
 * Exposes one call that links an OnBackPressedDispatcher to the activity's window back invoker.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

/** ComponentActivity's step that ties its back dispatcher to the window's back invoker (private in AndroidX, which does it). */
interface BackDispatchingActivity {
    fun addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher)
}

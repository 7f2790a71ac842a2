package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** App-wide helpers. */
object AppUtils {
    /**
     * Called before the content API is used. Nothing has to be set up first in this build (java.time
     * and the Apollo client need no initialisation), so there is nothing to do.
     */
    fun ensureInitialized() {}

    /** A scope of its own on [context]. */
    @JvmStatic
    fun createScope(context: kotlin.coroutines.CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    /** The scope of the app's process: its work lasts as long as the app runs. */
    @JvmStatic
    fun lifecycleScope(component: AppComponent): CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

    /** The app's default preferences file, the one Android's settings screens use. */
    @JvmStatic
    fun getDefaultSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

/*
 * Maps the app's dispatcher roles to the standard kotlinx dispatchers, read through getters on
 * each access. background and the companion's defaultDispatcher are both Dispatchers.Default, and
 * both io getters give Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's work runs on. */
class DispatcherProvider {
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val background: CoroutineDispatcher get() = Dispatchers.Default

    companion object {
        val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
        val io: CoroutineDispatcher get() = Dispatchers.IO
        val instance = DispatcherProvider()
    }
}

package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the tracking SDK runs on. */
class AppDispatchers {
    val background: CoroutineDispatcher get() = Dispatchers.Default

    companion object {
        val instance = AppDispatchers()
    }
}

package unnamed

import kotlinx.coroutines.Dispatchers

/** The app's dispatchers. */
object AppDispatchers {
    val io = Dispatchers.IO
}

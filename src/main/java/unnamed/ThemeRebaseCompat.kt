/*
 * Caches one reflective method lookup behind lock, with a flag that records the attempt.
 */
package unnamed

import java.lang.reflect.Method

/** The hidden Theme.rebase method, looked up once below API 29. */
object ThemeRebaseCompat {
    val lock = Any()
    var rebaseMethodFetched = false
    var rebaseMethod: Method? = null
}

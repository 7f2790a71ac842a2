/*
 * Turns a Long into an Int. Any value that is not a Long makes the cast throw.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A saved magazine's state from its row: the share of its pages downloaded, in percent. */
class MagazineStateTransform(val holder: MagazineStateHolder, completion: Continuation<Any?>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(percent: Any?): Any? = (percent as Long).toInt()
}

/*
 * Rounds a Float to the nearest Int with ties going up, so 2.5f gives 3 and -2.5f gives -2.
 */
package unnamed

import kotlin.math.roundToInt

object LayoutUtils {
    fun roundToInt(value: Float) = value.roundToInt()
}

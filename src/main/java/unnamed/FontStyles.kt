/*
 * Two styles match only when their ints are equal.
 */
package unnamed

object FontStyles {
    fun matches(style: Int, other: Int) = style == other
}

/*
 * Exposes the unspecified colour as the default colour.
 */
package unnamed

object ColorValues {
    val defaultColor = ColorValue.UNSPECIFIED
}

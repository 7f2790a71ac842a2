/*
 * Holds the brand's surface colour, built through ColorValue.of.
 */
package unnamed

object BrandColors {
    val surface = ColorValue.of(0xFFFFFFFF)
}

/*
 * The private constructor leaves the companion's instance as the only one.
 */
package unnamed

/** Column adapter of a page's width to height ratio. */
class FormatRatioAdapter private constructor() {
    companion object {
        @JvmField
        val instance = FormatRatioAdapter()
    }
}

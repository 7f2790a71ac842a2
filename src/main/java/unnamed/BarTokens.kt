/*
 * Top-bar constants: zero elevation, and token numbers, of which the navigation icon and the title
 * share one.
 */
package unnamed

object BarTokens {
    val containerElevation = 0f
    const val scrolledToken = 35
    const val navigationIconToken = 19
    const val titleToken = 19
    const val actionIconToken = 20
}

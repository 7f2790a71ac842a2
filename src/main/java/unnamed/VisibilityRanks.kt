/*
 * A shared, mutable rank table that starts empty, so lookups return null until something fills it.
 */
package unnamed

/** The rank of each visibility that compares with others (higher is more visible). */
object VisibilityRanks {
    @JvmField
    val map: MutableMap<Visibility, Int> = HashMap()
}

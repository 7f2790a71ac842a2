/*
 * One callback, given the id of the tapped addon item.
 */
package unnamed

/** Tracks the addon items' use. */
interface AddonAnalytics {
    fun onClick(itemId: String)
}

/*
 * Each setting pairs an axis tag with its value.
 */
package unnamed

/** A font's variation settings, e.g. "wght" 700. */
class FontVariations(val settings: List<Setting>) {
    class Setting(val axisName: String, val value: Float)
}

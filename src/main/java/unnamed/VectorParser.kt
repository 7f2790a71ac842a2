/*
 * Reads attributes and ORs each array's changing configurations into config, so config builds up
 * every flag seen.
 */
package unnamed

import android.content.res.TypedArray
import org.xmlpull.v1.XmlPullParser

/** Reads a vector drawable's attributes, gathering their configuration flags. */
class VectorParser(val xmlParser: XmlPullParser) {
    var config = 0

    fun updateConfig(flags: Int) {
        config = config or flags
    }

    fun namedFloat(array: TypedArray, name: String, index: Int, default: Float): Float {
        // A missing attribute returns the default without reading the array, but the array's flags
        // are still merged.
        val value = if (ResourceHelpers.hasAttribute(xmlParser, name)) array.getFloat(index, default) else default
        updateConfig(array.changingConfigurations)
        return value
    }
}

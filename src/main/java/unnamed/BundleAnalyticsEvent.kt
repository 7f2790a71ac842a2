/*
 * An event name with a Bundle of properties; equality compares the Bundle by reference.
 */
package unnamed

import android.os.Bundle

data class BundleAnalyticsEvent(val name: String, val properties: Bundle) {
    /**
     * Replaces the generated toString, which labels the output "Event" instead of the class name.
     */
    override fun toString(): String = "Event(name=$name, properties=$properties)"
}

/*
 * Collects name-value pairs; setting the same name again replaces its earlier value.
 */
package unnamed

/** The user properties given to the analytics. */
class UserProperties {
    val values = HashMap<String, String>()

    fun setUserProperty(name: String, value: String) {
        values[name] = value
    }
}

/*
 * Holds the host activity and a binding that stays null until assigned.
 */
package unnamed

/** A dialog asking for one value, shown over [activity]. */
class InputDialog(val activity: Any) {
    var binding: Any? = null
}

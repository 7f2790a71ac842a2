/*
 * Starts at X. animateTo only records the target, and it is the only way to change the state.
 */
package unnamed

/** The connect activity's menu icon, drawn as an arrow or an X. */
class MenuIcon {
    var state = IconState.X
        private set

    fun animateTo(target: IconState) {
        state = target
    }
}

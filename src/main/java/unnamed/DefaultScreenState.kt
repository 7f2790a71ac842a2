/*
 * A singleton object; its instance property is the object itself.
 */
package unnamed

/** The connect activity's plain state, with no step in front. */
object DefaultScreenState {
    val instance = this
}

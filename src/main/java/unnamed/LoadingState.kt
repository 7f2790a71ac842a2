/*
 * One shared loading state, whose instance field is the object itself.
 */
package unnamed

object LoadingState : ScreenState() {
    val instance = this
}

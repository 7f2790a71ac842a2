/*
 * Shows a sign-in step by flipper index or goes back one; does nothing without a binding.
 */
package unnamed

/** Moves between the sign-in's steps. */
class AuthNavigator(val binding: AuthBinding?) {
    fun show(step: Int) {
        binding?.flipper?.displayedChild = step
    }

    fun back() {
        binding?.flipper?.showPrevious()
    }
}

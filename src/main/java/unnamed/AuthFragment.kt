/*
 * Sign-in screen whose navigator starts with no target and whose step bindings start null;
 * showForm moves the navigator to the sign-up step or the email step.
 */
package unnamed

/**
 * The sign-in screen: its steps (1 email, 2 password, 3 sign-up) in a flipper; the bindings of the
 * steps it shows are set.
 */
open class AuthFragment : AccountFragment() {
    var navigator = AuthNavigator(null)
    var emailBinding: CredentialsBinding? = null
    var passwordBinding: InputBinding? = null
    var signupBinding: CredentialsBinding? = null
    var rootBinding: RootBinding? = null

    companion object {
        const val STEP_EMAIL = 1
        const val STEP_SIGNUP = 3

        /**
         * true shows step 3 and false step 1; step 2 is never chosen here.
         */
        fun showForm(fragment: AuthFragment, signup: Boolean) {
            fragment.navigator.show(if (signup) STEP_SIGNUP else STEP_EMAIL)
        }
    }
}

package unnamed

/** What the sign-in must hand back: a still valid stored token, or a token whatever happens. */
class LoginOptions(val requireValidToken: Boolean = false, val alwaysReturnToken: Boolean = false)

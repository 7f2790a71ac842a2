package unnamed

/** The email sent to [email] must be confirmed. */
class EmailVerification(val email: String)

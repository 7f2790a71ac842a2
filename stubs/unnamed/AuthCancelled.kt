package unnamed

// Stand-in for the account SDK: the user left the sign-in.
object AuthCancelled : AuthEvent()

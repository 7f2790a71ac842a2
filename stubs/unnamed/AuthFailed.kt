package unnamed

// Stand-in for the account SDK: the sign-in was refused.
class AuthFailed(val message: String?) : AuthEvent()

package unnamed

// Stand-in for the account SDK: [user] signed up through [source].
class SignupSucceeded(val user: User, val source: String) : AuthEvent()

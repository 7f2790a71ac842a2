package unnamed

// Stand-in for the account SDK: [user] signed in through [source].
class LoginSucceeded(val user: User, val source: String) : AuthEvent()

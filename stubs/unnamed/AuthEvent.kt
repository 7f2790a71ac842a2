package unnamed

// Stand-in for the account SDK: what a sign-in ends with.
sealed class AuthEvent

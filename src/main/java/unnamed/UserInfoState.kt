package unnamed

/** Whether a user is signed in, and who. */
data class UserInfoState(val isLoggedIn: Boolean, val user: User? = null)

package unnamed

/** Handles the links that open or end the user's session. */
class SessionHandler(private val userSession: UserSession)

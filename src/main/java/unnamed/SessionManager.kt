package unnamed

/** Opens and ends the user's session, kept in [sessionSource]. */
class SessionManager(private val sessionSource: SessionSource)

package unnamed

/** A library session token, by its value. */
class SessionToken(val value: String)

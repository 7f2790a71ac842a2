package unnamed

/**
 * Facebook login's handler that gets the token from the installed Facebook app: the library's own
 * class, which this file copied.
 */
typealias GetTokenLoginMethodHandler = com.facebook.login.GetTokenLoginMethodHandler

package unnamed

/** The Facebook app events key: an access token and the application id. */
data class AccessTokenAppIdPair(val accessTokenString: String?, val applicationId: String)

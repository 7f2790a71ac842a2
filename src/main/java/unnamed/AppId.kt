package unnamed

/** The id this app is known under by the contact service. */
data class AppId(val value: String)

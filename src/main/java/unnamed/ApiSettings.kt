package unnamed

/** Which API environment the app talks to: "production", "staging" or "development". */
class ApiSettings(val environment: String)

package unnamed

/** What a sign-up started from the app is for: the service, the screen and the content. */
data class SignupService(val service: String, val articleInterface: String, val content: String)

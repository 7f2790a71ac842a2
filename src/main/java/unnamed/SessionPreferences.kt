package unnamed

/** The stored session settings. */
data class SessionPreferences(val sessionsEnabled: Boolean)

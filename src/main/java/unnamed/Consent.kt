package unnamed

/** The user's consent choice, handed on to the analytics client as it is. */
data class Consent(val granted: Boolean)

package unnamed

/** The user's consent choice, handed on to the analytics client as it is. */
class Consent

package unnamed

/** An action asked of an addon item. */
class ActionToken(val name: String)

package unnamed

/** Gives the analytics context (the screen) of an event. */
class ContextProvider(val context: Any?)

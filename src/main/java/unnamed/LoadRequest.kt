package unnamed

/** A load to run once: it yields the loaded value or throws. */
class LoadRequest(val load: suspend () -> Any?)

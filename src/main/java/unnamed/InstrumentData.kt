package unnamed

/** A crash or error report of the instrumentation; [timestamp] is when it happened, if known. */
class InstrumentData(val timestamp: Long?)

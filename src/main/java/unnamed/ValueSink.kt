package unnamed

/** Where a flow's values go. */
interface ValueSink

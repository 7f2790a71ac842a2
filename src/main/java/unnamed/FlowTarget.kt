package unnamed

/** What a timed item block works on. */
interface FlowTarget

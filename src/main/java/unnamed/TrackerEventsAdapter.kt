package unnamed

/** The TrackerEvents table's column adapters. */
class TrackerEventsAdapter(val eventAdapter: JsonValueAdapter, val kind: Int)

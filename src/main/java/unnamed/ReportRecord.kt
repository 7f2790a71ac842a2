package unnamed

/** A stored report; [timestamp] is when it was made, if known. */
class ReportRecord(val timestamp: Long?)

package unnamed

/** The column adapter of the kiosk table [kind] (1 IssueData, 2 IssueOrder, 3 IssuePage, 4 Title, 5 TopActu, 0 Category). */
class TableAdapter(val columnAdapter: Any, val kind: Int)

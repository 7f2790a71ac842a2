package unnamed

/** The arguments of a statement on one row: its id and date. */
class StatementArgs(val kind: Int, val id: String, val date: Any)

package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Maps the rows of DatabaseQuery's query of an issue's pages. */
interface IssueMapper<out T> : (SqlCursor) -> T

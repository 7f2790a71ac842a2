package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Maps the rows of DatabaseQuery's query of rows selected by an id. */
interface StringMapper<out T> : (SqlCursor) -> T

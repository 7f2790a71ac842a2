package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Maps the rows of DatabaseQuery's query of a news's tags. */
interface TagMapper<out T> : (SqlCursor) -> T

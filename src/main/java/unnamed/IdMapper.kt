package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Maps the rows of DatabaseQuery's query of a kiosk row by its id. */
interface IdMapper<out T> : (SqlCursor) -> T

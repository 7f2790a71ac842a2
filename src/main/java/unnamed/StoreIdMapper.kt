package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Maps the rows of DatabaseQuery's query of issue rows by store product id. */
interface StoreIdMapper<out T> : (SqlCursor) -> T

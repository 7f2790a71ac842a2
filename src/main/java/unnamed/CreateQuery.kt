package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/** SQLDelight's query over fixed SQL, re-run when one of [queryKeys] (its tables) changes. */
fun <T : Any> createQuery(
    identifier: Int,
    queryKeys: Array<out String>,
    driver: SqlDriver,
    fileName: String,
    label: String,
    query: String,
    mapper: (SqlCursor) -> T,
): Query<T> = Query(identifier, queryKeys, driver, fileName, label, query, mapper)

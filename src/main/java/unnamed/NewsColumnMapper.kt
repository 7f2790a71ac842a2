/*
 * Each mapper reads column zero of a query row, and a null value there throws at !!.
 */
package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Mappers of one-column news queries. */
object NewsColumnMapper {
    val tagNewsCount: (SqlCursor) -> Long = { it.getLong(0)!! }
    val apiId: (SqlCursor) -> String = { it.getString(0)!! }
}

/*
 * Both mappers read column 0 as a Boolean and throw when it is null.
 */
package unnamed

import app.cash.sqldelight.db.SqlCursor

/** Mappers of the hasMissingItems queries: true when no stored row lies outside the list. */
object MissingItemsMapper {
    val category: (SqlCursor) -> Boolean = { it.getBoolean(0)!! }
    val brand: (SqlCursor) -> Boolean = { it.getBoolean(0)!! }
}

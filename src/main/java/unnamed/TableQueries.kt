/*
 * Declares a table's query object: its adapters and a save by id.
 */
package unnamed

/** Generated queries of a table, with its column adapters. */
interface TableQueries {
    val adapters: Any
    fun saveEntry(id: String)
}

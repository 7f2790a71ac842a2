/*
 * Interface for a row to store, identified by a string id.
 */
package unnamed

/** A row to store, by its id. */
interface StoredEntry {
    val id: String
}

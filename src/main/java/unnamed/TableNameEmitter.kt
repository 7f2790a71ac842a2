/*
 * Holds the table names handed to driver listeners after TrackerEvents writes.
 */
package unnamed

/** The tables a write notifies. */
object TableNameEmitter {
    val trackerEvents = arrayOf("TrackerEvents")
}

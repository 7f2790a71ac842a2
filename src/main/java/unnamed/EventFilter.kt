/*
 * Both fields are mutable and read by callers; count starts at zero.
 */
package unnamed

/** Counts the player's play and pause events still to be ignored; lastState is the play state the filter last saw. */
class EventFilter(var lastState: Int) {
    var count = 0
}

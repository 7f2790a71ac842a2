/*
 * Holds one plain Boolean, false at first, with no synchronisation.
 */
package unnamed

/** A flag a flow sets. */
class MutableFlag {
    var value = false
}

/*
 * Holds one mutable reference, which stays null until a receiver is assigned.
 */
package unnamed

/** Holds the paging UI receiver that is current. */
class UiReceiverState {
    var state: Any? = null
}

/*
 * A single shared CombinedState value, compared by identity.
 */
package unnamed

object PreferredState : CombinedState

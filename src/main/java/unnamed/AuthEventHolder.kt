/*
 * Keeps only the most recent auth event, null until one is set.
 */
package unnamed

/** Keeps the last auth event. */
class AuthEventHolder {
    var lastEvent: AuthEvent? = null
}

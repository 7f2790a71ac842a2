/*
 * Checks a token's expiry against the clock in whole seconds.
 */
package unnamed

/** A token's expiry, in epoch seconds. */
class ParsedToken(val expiresAt: Long) {
    /**
     * The current time is floored to seconds, and an expiry equal to now counts as invalid.
     */
    val isValid: Boolean get() = expiresAt > System.currentTimeMillis() / 1000
}

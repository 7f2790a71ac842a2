/*
 * Clears the token that NetworkModule holds; when the token is already null, nothing is written.
 */
package unnamed

/** Ends the user's session when their purchase moved to another account. */
class PurchaseHelper(private val tokenStore: NetworkModule) {
    /** Signs the user out, if signed in: the API token is dropped. */
    fun logoutIfNeeded() {
        if (tokenStore.token != null) tokenStore.token = null
    }
}

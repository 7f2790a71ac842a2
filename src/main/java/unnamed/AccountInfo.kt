/*
 * Gives the stored access token only when asked for the store's own email.
 */
package unnamed

/** An account's name and its stored token. */
class AccountInfo(val accountName: String, private val store: ClientStore) {
    fun peekToken(name: String): String? = if (name == store.email) store.accessToken else null
}

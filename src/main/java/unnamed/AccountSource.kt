/*
 * One query for the account item in use, with a nullable result.
 */
package unnamed

/** Where the accounts signed in on this device are known. */
interface AccountSource {
    fun currentAccount(): AccountItem?
}

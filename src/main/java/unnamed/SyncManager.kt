/*
 * Holds the account helper it is built with and declares no members.
 */
package unnamed

class SyncManager(private val accountHelper: AccountHelper)

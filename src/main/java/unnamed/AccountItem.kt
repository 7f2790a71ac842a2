/*
 * Pairs optional account info with a flag that is read through isCurrent.
 */
package unnamed

/** An account signed in on this device; [current] marks the one in use. */
class AccountItem(val info: AccountInfo?, private val current: Boolean) {
    fun isCurrent() = current
}

/*
 * Process-wide id that stays null until set; JvmStatic gives Java static accessors for it.
 */
package unnamed

/** The id of this process's session, built once. */
object SessionIdHolder {
    @JvmStatic
    var sessionId: String? = null
}

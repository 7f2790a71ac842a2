/*
 * Invoking runs openAll and discards whatever it returns.
 */
package unnamed

/** Opens the whole list of a news section. */
class OpenAllAction(private val kind: Int, private val openAll: Function0<*>) : () -> Unit {
    override fun invoke() {
        openAll()
    }
}

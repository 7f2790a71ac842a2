/*
 * A failed screen state: a code and an optional message.
 */
package unnamed

class ErrorState(val code: Int, val message: String?) : ScreenState()

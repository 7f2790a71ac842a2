/*
 * exceptionOf yields a Failure's exception, and null for every other value, null included.
 */
package unnamed

/** A finished call's result: its value, or an [ResultChecks.Failure] holding the exception. */
class Outcome(val value: Any?) {
    companion object {
        @JvmStatic
        fun exceptionOf(value: Any?): Throwable? = (value as? ResultChecks.Failure)?.exception
    }
}

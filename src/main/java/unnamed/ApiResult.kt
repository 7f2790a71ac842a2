/*
 * Carries a call's outcome so callers test error instead of catching exceptions.
 */
package unnamed

/** An API answer: the value, or the failure. */
class ApiResult<out T>(val value: T?, val error: Throwable?) {
    /**
     * Runs block only when no error was caught; the value then is the call's result, which may be
     * null for a nullable T.
     */
    fun ifSuccess(block: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        if (error == null) block(value as T)
    }

    companion object {
        suspend fun <T> of(call: suspend () -> T): ApiResult<T> = try {
            ApiResult(call(), null)
        } catch (e: Exception) {
            ApiResult(null, e)
        }
    }
}

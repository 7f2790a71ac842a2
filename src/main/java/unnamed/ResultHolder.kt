/*
 * Sealed success-or-failure wrapper; responseOrNull gives the value of a Success and null for a
 * Failure, dropping the exception.
 */
package unnamed

/** The outcome of one content API call: the response, or the exception that stopped the call. */
sealed class ResultHolder<out T> {
    data class Success<out T>(val value: T) : ResultHolder<T>()

    data class Failure(val exception: Exception) : ResultHolder<Nothing>()

    /**
     * A Success holding null also gives null.
     */
    fun responseOrNull(): T? = (this as? Success<T>)?.value
}

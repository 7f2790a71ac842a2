/*
 * throwOnFailure rethrows the exception inside a Failure and returns normally for any other
 * result, null included.
 */
package unnamed

/** What a resumed coroutine gets: a plain value, or a [Failure] holding the exception. */
object ResultChecks {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }
}

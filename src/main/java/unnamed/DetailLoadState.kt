/*
 * The private constructor allows states only through the three factories, and each factory sets
 * one pattern of flags.
 */
package unnamed

/** The state of a detail being loaded: loading, loaded with [data], or failed with [message]. */
class DetailLoadState private constructor(val isLoading: Boolean, val isSuccess: Boolean, val data: Any?, val message: String?) {
    companion object {
        fun loading() = DetailLoadState(true, false, null, null)

        fun success(data: Any?) = DetailLoadState(false, true, data, null)

        /**
         * A failure has isLoading and isSuccess both false and no data; message may be null.
         */
        fun failure(message: String?) = DetailLoadState(false, false, null, message)
    }
}

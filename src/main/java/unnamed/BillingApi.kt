/*
 * query and lookup take the same arguments; both results are untyped.
 */
package unnamed

/** A store API queried by type and two keys. */
interface BillingApi {
    fun query(type: String, first: String, second: String): Any?

    fun lookup(type: String, first: String, second: String): Any?
}

/*
 * Interface for owners of a store, which is exposed as nullable and untyped.
 */
package unnamed

/** Owns the store that keyed values are written to. */
interface Repository {
    val store: Any?
}

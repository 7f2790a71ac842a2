/*
 * Holds one shared visibility, named public, for declarations that state none.
 */
package unnamed

/** The visibility that declarations get when none is written. */
object KnownVisibilities {
    @JvmField
    val DEFAULT: Visibility = object : Visibility("public", true) {}
}

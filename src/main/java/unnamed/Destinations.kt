/*
 * Each step is a distinct plain object, so steps are told apart only by identity.
 */
package unnamed

/** The sign-in's steps a navigation event names. */
object Destinations {
    val login = Any()
    val signup = Any()
    val resetPassword = Any()
    val magicLink = Any()
}

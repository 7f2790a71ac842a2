/*
 * Holds the default path of Graph requests.
 */
package unnamed

object GraphRequestConstants {
    const val defaultPath = "me"
}

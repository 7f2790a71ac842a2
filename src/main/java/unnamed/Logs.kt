/*
 * Points at the shared LogTree, so a tag set through it applies to every other caller.
 */
package unnamed

/** Where the app's log lines go. */
object Logs {
    val tree = LogTree
}

/*
 * A single-method callback, so a lambda can stand in for it.
 */
package unnamed

/** Told when a flexible update is downloaded. */
fun interface InstallListener {
    fun onDownloaded(manager: UpdateManager)
}

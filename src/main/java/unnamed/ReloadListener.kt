/*
 * Single-method hook; each implementer decides how the reload is performed.
 */
package unnamed

/** A screen that loads its article again, e.g. once the user has subscribed. */
interface ReloadListener {
    fun reloadNews()
}

package unnamed

/** App-wide helpers. */
object AppUtils {
    /**
     * Called before the content API is used. Nothing has to be set up first in this build (java.time
     * and the Apollo client need no initialisation), so there is nothing to do.
     */
    fun ensureInitialized() {}
}

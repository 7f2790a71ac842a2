/*
 * handleThrowable marks an object for good and ignores the throwable; isObjectCrashing tests that
 * mark under the same lock.
 */
package unnamed

/** Facebook's crash shield: a class that threw once is switched off. */
object CrashShield {
    private val crashing = HashSet<Any>()

    @Synchronized
    fun isObjectCrashing(o: Any): Boolean = o in crashing

    @Synchronized
    fun handleThrowable(o: Any, e: Throwable) {
        crashing.add(o)
    }
}

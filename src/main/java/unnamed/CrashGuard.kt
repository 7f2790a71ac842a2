/*
 * Records failing features by class in a shared synchronized set. Callers test isDisabled before
 * running a feature, and handleThrowable marks it, ignoring the throwable.
 */
package unnamed

import java.util.Collections

/**
 * Keeps a feature's failures from crashing the app: a feature whose code threw is disabled from
 * then on.
 */
object CrashGuard {
    /**
     * Entries are added, never removed, so a disabled feature stays disabled for the process.
     */
    private val disabled: MutableSet<Class<*>> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun isDisabled(feature: Class<*>): Boolean = feature in disabled

    @JvmStatic
    fun handleThrowable(feature: Class<*>, e: Throwable) {
        disabled.add(feature)
    }
}

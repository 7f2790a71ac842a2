/*
 * Deferred factory: kind 3 builds built-ins settings from the target's module and needs a
 * JvmBuiltInsHolder target; any other kind throws IllegalArgumentException.
 */
package unnamed

/** Deferred settings, selected by [kind]; kind 3 gives the built-ins' settings. */
class SettingsComputation(val kind: Int, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> BuiltInsSettings((target as JvmBuiltInsHolder).builtInsModule)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

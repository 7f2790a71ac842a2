package unnamed

import java.util.Collections

/**
 * transform receives a new b36 built from this one's map. That new instance is returned; this
 * receiver is not the one passed to transform.
 */
internal suspend fun b36.edit(transform: suspend (b36) -> Unit): b36 {
    val mutablePreferences = b36(ea5.n(Collections.unmodifiableMap(this.a)), false)
    transform.invoke(mutablePreferences)
    return mutablePreferences
}

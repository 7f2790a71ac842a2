/*
 * One process-wide instance holds the crash keys in a plain map. setCustomKey stores a key,
 * replacing any earlier value for it.
 */
package unnamed

/** The keys a crash report carries: the last screen and the last user action. */
class CrashReporter {
    val customKeys = HashMap<String, String>()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private val instance = CrashReporter()

        fun getInstance() = instance
    }
}

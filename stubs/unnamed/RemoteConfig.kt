package unnamed

// Stand-in for Firebase Remote Config: the values the app was given, read by key; a key never
// given reads as "".
class RemoteConfig {
    private val values = HashMap<String, String>()

    @Synchronized
    fun setValues(newValues: Map<String, String>) {
        values.putAll(newValues)
    }

    @Synchronized
    fun getString(key: String): String = values[key] ?: ""
}

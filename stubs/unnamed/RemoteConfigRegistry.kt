package unnamed

// Stand-in for Firebase's remote config component: one remote config a namespace.
class RemoteConfigRegistry {
    private val configs = HashMap<String, RemoteConfig>()

    @Synchronized
    fun get(namespace: String): RemoteConfig = configs.getOrPut(namespace) { RemoteConfig() }
}

package unnamed

// Stand-in for Firebase's app registry (Firebase can't be had here): it hands out the one
// instance of each component class, built on first use.
class FirebaseConfigs private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Synchronized
    fun get(type: Class<*>): Any = components.getOrPut(type) { type.getDeclaredConstructor().newInstance() }

    companion object {
        private val default = FirebaseConfigs()

        fun instance(): FirebaseConfigs = default
    }
}

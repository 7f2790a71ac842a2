package unnamed

typealias ObjectProvider = javax.inject.Provider<Any>

package unnamed

typealias InstanceProvider<T> = javax.inject.Provider<T>

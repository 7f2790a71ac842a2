package unnamed

typealias ComputationStorage = kotlin.reflect.jvm.internal.impl.storage.StorageManager

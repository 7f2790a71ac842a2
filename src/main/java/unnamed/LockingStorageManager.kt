package unnamed

typealias LockingStorageManager = kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

package unnamed

typealias MemoizedFunction<K, V> = kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable<K, V>

/*
 * Memoises one value per Class: getOrCreate returns the stored value, or runs compute and stores
 * its result when the key is missing.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Caches one computed value per class.
 */
class ClassValueCache(
    compute: ClassValueFactory,
) : CacheBase() {
    val compute: (Class<*>) -> Any = compute
    val cache = ConcurrentHashMap<Class<*>, Any>()

    fun getOrCreate(key: Class<*>): Any = cache.getOrPut(key) {
        compute(key)
    }
}

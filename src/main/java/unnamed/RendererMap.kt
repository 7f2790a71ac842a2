/*
 * Builds an insertion-ordered LinkedHashMap from a flat key-value array, then copies in extra
 * entries, which override equal keys.
 */
package unnamed

object RendererMap {
    /** A map of [size] entries from alternating keys and values; [extra] entries are added after. */
    @JvmStatic
    fun create(size: Int, keysAndValues: Array<Any>, extra: Map<Any, Any>?): Map<Any, Any> {
        val map = LinkedHashMap<Any, Any>(size)
        // ["a",1,"b",2] gives {a=1, b=2}; an odd-length array throws on the missing value.
        for (i in keysAndValues.indices step 2) map[keysAndValues[i]] = keysAndValues[i + 1]
        extra?.let { map.putAll(it) }
        return map
    }
}

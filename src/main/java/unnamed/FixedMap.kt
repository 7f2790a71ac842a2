/*
 * of("a", 1, "b", 2) gives an unmodifiable {a=1, b=2} in that order; a repeated key throws
 * IllegalArgumentException, and a non-String key throws ClassCastException.
 */
package unnamed

object FixedMap {
    /** Arguments alternate key and value; keys keep their order. */
    @JvmStatic
    fun of(vararg keysAndValues: Any?): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (i in keysAndValues.indices step 2) {
            val key = keysAndValues[i] as String
            require(map.put(key, keysAndValues[i + 1]) == null) { "duplicate key: $key" }
        }
        return java.util.Collections.unmodifiableMap(map)
    }
}

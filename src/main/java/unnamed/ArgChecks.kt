/*
 * Returns a non-negative value unchanged, else throws IllegalArgumentException naming it.
 */
package unnamed

object ArgChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

/*
 * A shared structural policy: a state changes only when the new value is unequal to the old.
 */
package unnamed

import androidx.compose.runtime.structuralEqualityPolicy

object EqualityPolicies {
    val structural = structuralEqualityPolicy<Any?>()
}

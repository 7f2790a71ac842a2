/*
 * The same structural policy under the name DEFAULT, so equal writes don't notify.
 */
package unnamed

import androidx.compose.runtime.structuralEqualityPolicy

object EqualityPolicy {
    val DEFAULT = structuralEqualityPolicy<Any?>()
}

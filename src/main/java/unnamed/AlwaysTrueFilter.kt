/*
 * A filter function that accepts every FilterTarget by always returning true.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object AlwaysTrueFilter : Lambda<Boolean>(1), Function1<FilterTarget, Boolean> {
    override fun invoke(p1: FilterTarget): Boolean {
        return true
    }
}

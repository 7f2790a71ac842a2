package unnamed

import kotlin.jvm.functions.Function1

/**
 * Accepts every target, for places that need a filter but should exclude nothing.
 */
object AlwaysTrueFilter : AbstractLambda<Boolean>(1), Function1<FilterTarget, Boolean> {
    override fun invoke(p1: FilterTarget): Boolean {
        return true
    }
}

/*
 * Groups a supertype reference, variance, type enhancement and projection kind; the companion
 * holds one static, mutable slot shared by all callers.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

/** One inference input, kept so that the same input reuses the same entry. */
class InferenceCacheEntry(
    val superType: SuperTypeRef,
    val variance: Variance,
    val enhancement: TypeEnhancement,
    val projection: ProjectionKind,
) {
    companion object {
        /** The entry made last. */
        @JvmStatic
        var last: InferenceCacheEntry? = null
    }
}

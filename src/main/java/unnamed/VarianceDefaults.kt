/*
 * Resolves a type variable's variance by returning the declared one, whatever the supertype.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.Variance

object VarianceDefaults {
    /** The variance a type variable takes against [superType]: the declared one. */
    @JvmStatic
    fun resolve(variance: Variance, superType: SuperTypeRef): Variance = variance
}

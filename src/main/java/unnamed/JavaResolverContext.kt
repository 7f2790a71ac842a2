/*
 * Bundles the components, type-parameter resolution and delegated qualifiers; the default
 * qualifiers are exactly the delegated ones.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/** The context of lazy Java resolution: components, type parameters and default qualifiers. */
class JavaResolverContext(
    val components: Any?,
    val typeParameterResolver: Any?,
    val delegatedTypeQualifiers: Any?,
) {
    /** The default qualifiers: those delegated from the outer context. */
    val defaultTypeQualifiers: Any? get() = delegatedTypeQualifiers

    /**
     * Throws if components is null or is not a JavaComponents.
     */
    fun module(): ModuleDescriptor = (components as JavaComponents).module
}

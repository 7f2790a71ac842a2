package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

/**
 * One-argument callbacks selected by [kind]. Kind 9 resolves a Java type parameter of a
 * [LazyTypeParameterResolver]'s owner to its lazy descriptor, or null when the owner doesn't declare it.
 */
class DispatchingLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        9 -> {
            val resolver = target as LazyTypeParameterResolver
            val typeParameter = argument as JavaTypeParameter
            resolver.typeParameterIndices[typeParameter]?.let { index ->
                LazyTypeParameterDescriptor(
                    ContextKt.child(resolver.context, resolver),
                    typeParameter,
                    resolver.index + index,
                    resolver.containingDeclaration,
                )
            }
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

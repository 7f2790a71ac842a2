package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

class LazyTypeParameterResolver(
    val context: LazyResolverContext,
    val containingDeclaration: Declaration,
    typeParameterOwner: TypeParameterOwner,
    val index: Int

) :
    TypeParameterResolver {

    // position of each type parameter of the owner
    val typeParameterIndices: Map<Any?, Int> =
        typeParameterOwner.typeParameters
            .withIndex().associate { it.value to it.index }
    /**
     * Memoized, so repeated lookups of the same type parameter return the same descriptor.
     */
    private val typeParameterResolver: MemoizedFunction<JavaTypeParameter, LazyTypeParameterDescriptor?> =
        (context.getStorageManager() as LockingStorageManager)
            .createMemoizedFunctionWithNullableValues(
                @Suppress("UNCHECKED_CAST")
                (DispatchingLambda(9, this) as (JavaTypeParameter) -> LazyTypeParameterDescriptor?)
            )

    /**
     * A null from the memoized lookup means this owner does not declare the parameter, so the
     * outer context's resolver is asked instead.
     */
    override fun resolveTypeParameter(
        javaTypeParameter: JavaTypeParameter
    ): TypeParameterDescriptor? =
        typeParameterResolver
            .invoke(
                javaTypeParameter
            ) ?:
            context.typeParameterResolver.resolveTypeParameter(
                javaTypeParameter
            )
}

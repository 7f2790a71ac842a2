/*
 * Resolves Java type parameters for one declaration by caching lookups in a memoized function
 * built on the context's storage manager. When the local lookup yields null, it falls back to the
 * context's own resolver. The owner's type parameter positions are collected once, at
 * construction.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.storage.MemoizedFunctionToNullable

class LazyTypeParameterResolver(
    val context: LazyJavaResolverContext,
    val containingDeclaration: DeclarationDescriptor,
    typeParameterOwner: JavaTypeParameterListOwner,
    val index: Int

) :
    TypeParameterResolver {

    // position of each type parameter of the owner
    val typeParameterIndices: Map<Any?, Int> =
        typeParameterOwner.typeParameters
            .withIndex().associate { it.value to it.index }
    /**
     * Memoizes DispatchingLambda(9, this) per JavaTypeParameter and accepts null results. The cast
     * assumes the context's storage manager is a LockBasedStorageManager; any other manager throws
     * ClassCastException when this resolver is constructed.
     */
    private val typeParameterResolver: MemoizedFunctionToNullable<JavaTypeParameter, LazyJavaTypeParameterDescriptor?> =
        (context.getStorageManager() as LockBasedStorageManager)
            .createMemoizedFunctionWithNullableValues(
                @Suppress("UNCHECKED_CAST")
                (DispatchingLambda(9, this) as (JavaTypeParameter) -> LazyJavaTypeParameterDescriptor?)
            )

    /**
     * A null from the local memoized lookup defers to context.typeParameterResolver, which may
     * itself return null.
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

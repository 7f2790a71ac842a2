package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

/** A type of a signature with the default qualifiers that apply to it, and the type parameter it is an argument for. */
class TypeAndQualifiers(
    val type: KotlinTypeMarker?,
    val defaultQualifiers: JavaTypeQualifiersByElementType?,
    val typeParameterForArgument: TypeParameterMarker?,
)

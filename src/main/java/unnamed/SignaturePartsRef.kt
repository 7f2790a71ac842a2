package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * The parts of kotlin-reflect's signature enhancement (private there) that its annotation and
 * type-argument lambdas read: the container's context and applicability, and the annotation
 * qualifier resolver's lookups.
 */
class SignaturePartsRef(
    val skipRawTypeArguments: Boolean,
    val containerContext: LazyJavaResolverContext,
    val containerApplicabilityType: AnnotationQualifierApplicabilityType,
    val findAnnotation: (AnnotationDescriptor, FqName) -> AnnotationDescriptor?,
    val enumArguments: (AnnotationDescriptor, Boolean) -> Iterable<String>,
    val mergeDefaultQualifiers: (JavaTypeQualifiersByElementType?, Annotations) -> JavaTypeQualifiersByElementType?,
)

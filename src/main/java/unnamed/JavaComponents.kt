package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/** Everything the lazy Java resolution shares, as the resolver context carries it. */
class JavaComponents(
    val storageManager: Any?,
    val finder: Any?,
    val kotlinClassFinder: Any?,
    val deserializedDescriptorResolver: Any?,
    val signaturePropagator: Any?,
    val errorReporter: Any?,
    val javaPropertyInitializerEvaluator: Any?,
    val samConversionResolver: Any?,
    val sourceElementFactory: Any?,
    val moduleClassResolver: Any?,
    val packagePartProvider: Any?,
    val supertypeLoopChecker: Any?,
    val lookupTracker: Any?,
    val module: ModuleDescriptor,
    val reflectionTypes: Any?,
    val annotationTypeQualifierResolver: QualifierResolver,
    val signatureEnhancement: Any?,
    val javaClassesTracker: Any?,
    val settings: Any?,
    val kotlinTypeChecker: Any?,
    val javaTypeEnhancementState: Any?,
    val javaModuleResolver: Any?,
)

/*
 * Packs many unrelated deferred computations into one zero-argument function. invoke switches on
 * caseId, casts the two captured values to whatever that case needs, and returns the result. The
 * cases build Kotlin reflection descriptors (a synthetic Cloneable interface, built-ins
 * customizers, Java classes, packages, type parameters and annotations) and kotlinx.serialization
 * descriptors and JSON name maps. The helpers computeDescriptor, computeType and computeList hold
 * the cases that share a return type, and invoke routes to them by the same caseId. Their branches
 * must therefore match the ids invoke sends them, and captured values that don't fit the case fail
 * at the first cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/**
 * Deferred computations selected by [caseId]; [first] and [second] are the captured values.
 */
@OptIn(ExperimentalSerializationApi::class)
class LazyComputation(val caseId: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * invoke sends ids 16, 18 and 19 here. Id 19, and any id other than 16 or 18, takes the else
     * branch, which builds an OBJECT-kind descriptor from an enum serializer.
     */
    fun computeDescriptor(): SerialDescriptor {
        return when (caseId) {
            // Id 16 gives a SEALED polymorphic descriptor named by first, built with an empty
            // descriptor array, whose elements come from the sealed serializer's builder.
            16 -> SharedUtils.buildDescriptor(
                first as String,
                PolymorphicKinds.SEALED,
                emptyArray<SerialDescriptor>(),
                SealedElementsBuilder(second as SealedSerializer, 1),
            )
            18 -> {
                val serializer = first as EnumTypeSerializer
                // The serializer's overriding descriptor wins, and the enum constants are read
                // only when it is null.
                val descriptor = serializer.overriddenDescriptor
                if (descriptor != null) {
                    return descriptor
                }
                val values = serializer.values as Array<Enum<*>>
                // Each constant becomes an element named by its Enum.name, in array order. For an
                // enum with constants A and B, A is element 0 and B is element 1.
                val enumDescriptor = EnumTypeDescriptor(second as String, values.size)
                for (value in values) {
                    enumDescriptor.addElement(value.name, false)
                }
                enumDescriptor
            }
            else -> SharedUtils.buildDescriptor(
                first as String,
                StructureKinds.OBJECT,
                emptyArray<SerialDescriptor>(),
                EnumElementsBuilder(0, second as EnumTypeSerializer),
            )
        }
    }

    /**
     * invoke sends ids 2 and 5 here. Id 2 looks up Cloneable across the dependencies of the owner
     * module, passing a NotFoundClasses built on the captured storage manager. Every other id
     * reads a primitive built-in class by its fq name from the context's module.
     */
    fun computeType(): SimpleType {
        return when (caseId) {
            2 -> {
                val customizer = first as BuiltInsCustomizer
                val module = customizer.settings().ownerModule
                ModuleClassLookup.findClassAcrossModuleDependencies(
                    module,
                    CloneableDescriptorFactory.CLONEABLE_CLASS_ID,
                    NotFoundClasses(second as StorageManager, customizer.settings().ownerModule),
                ).defaultType
            }
            else -> (first as JavaResolverContext).module().builtIns
                .getBuiltInClassByFqName((second as PrimitiveTypeInfo).fqName).defaultType
        }
    }

    /**
     * invoke sends ids 10, 11, 12 and 14 here. Id 10 loads annotations of a type-parameter proto
     * using the context's name resolver, and id 11 copies an enum entry's annotations into a list.
     * The else branch serves id 14.
     */
    fun computeList(): List<*> {
        return when (caseId) {
            10 -> {
                val context = (first as DeserializedTypeParameter).context
                (context.components as DeserializationComponents).annotationLoader
                    .loadTypeParameterAnnotations(second as ProtoBuf.TypeParameter, context.nameResolver as NameResolver)
            }
            11 -> {
                val deserializedClass = first as DeserializedClass
                val loader = (deserializedClass.context.components as DeserializationComponents).annotationLoader
                val proto = second as ProtoBuf.EnumEntry
                (loader.loadEnumEntryAnnotations(deserializedClass.protoContainer, proto) as Iterable<*>).toList()
            }
            12 -> {
                first as SupertypeOwner
                val types = (second as SupertypesHolder).supertypes() as Iterable<*>
                // No type refiner is available here, so refining the supertypes always fails.
                throw NullPointerException()
            }
            else -> {
                val value = (first as LazyTypeParameters).parameters.value
                // A null parameter list gives an empty result rather than a failure, and each
                // remaining parameter is substituted in order.
                val parameters = value ?: emptyList<Any?>()
                val substitution = second as TypeSubstitution
                parameters.map { (it as TypeParameterType).substitute(substitution) }
            }
        }
    }

    /**
     * Ids 2 and 5 share computeType, ids 10 to 12 and 14 share computeList, and ids 16, 18 and 19
     * share computeDescriptor. Id 4 has no branch of its own, so it takes the else branch, as does
     * any id above 20.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            // Id 0 builds the synthetic Cloneable interface: abstract, with Any as its only
            // supertype, and placed in the declaration that the factory computes for its module.
            0 -> {
                val factory = first as CloneableDescriptorFactory
                val module = factory.module
                val containingDeclaration = factory.computeContainingDeclaration.invoke(module) as DeclarationDescriptor
                val storageManager = second as StorageManager
                val cloneable = SyntheticClassDescriptor(
                    containingDeclaration,
                    CloneableDescriptorFactory.CLONEABLE_NAME,
                    Modality.ABSTRACT,
                    ClassKind.INTERFACE,
                    listOf(module.builtIns.anyType),
                    storageManager,
                )
                // The member scope needs the descriptor itself, so it is attached after
                // construction rather than passed to the constructor.
                cloneable.initialize(CloneableMemberScope(storageManager, cloneable), emptySet(), null)
                cloneable
            }
            // Id 1 builds the customizer for the built-ins module, with a SettingsComputation over
            // the same holder as its settings source.
            1 -> {
                val builtIns = first as JvmBuiltInsHolder
                val module = builtIns.builtInsModule
                BuiltInsCustomizer(module, second as StorageManager, SettingsComputation(3, builtIns))
            }
            2 -> computeType()
            // Id 3 rebuilds the LazyJavaClass for the same Java class and containing declaration,
            // with outerClass as its outer descriptor, on a copied resolver context.
            3 -> {
                val lazyClass = first as LazyJavaClass
                val outerClass = second as ClassDescriptor
                val context = lazyClass.context
                val components = context.components as JavaComponents
                // Same components, with the empty Java resolver cache.
                val copiedComponents = JavaComponents(
                    components.storageManager,
                    components.finder,
                    components.kotlinClassFinder,
                    components.deserializedDescriptorResolver,
                    components.signaturePropagator,
                    components.errorReporter,
                    components.javaPropertyInitializerEvaluator,
                    components.samConversionResolver,
                    components.sourceElementFactory,
                    components.moduleClassResolver,
                    components.packagePartProvider,
                    components.supertypeLoopChecker,
                    components.lookupTracker,
                    components.module,
                    components.reflectionTypes,
                    components.annotationTypeQualifierResolver,
                    components.signatureEnhancement,
                    components.javaClassesTracker,
                    components.settings,
                    components.kotlinTypeChecker,
                    components.javaTypeEnhancementState,
                    components.javaModuleResolver,
                )
                // The copy keeps the type-parameter resolver and the delegated qualifiers of the
                // original context.
                val copiedContext = JavaResolverContext(
                    copiedComponents,
                    context.typeParameterResolver as TypeParameterResolver,
                    context.delegatedTypeQualifiers as Lazy<*>,
                )
                LazyJavaClass(copiedContext, lazyClass.containingDeclaration, lazyClass.jClass, outerClass)
            }
            5 -> computeType()
            // Ids 6 and 7 merge the context's default type qualifiers with annotations: id 6 takes
            // them from a declaration, and id 7 receives them directly. Reading
            // defaultTypeQualifiers forces that lazy value.
            6 -> {
                val context = first as JavaResolverContext
                val annotations = (second as AnnotatedDeclaration).annotations
                (context.components as JavaComponents).annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(
                    (context.defaultTypeQualifiers as Lazy<*>).value as DefaultTypeQualifiers,
                    annotations,
                )
            }
            7 -> {
                val context = first as JavaResolverContext
                val annotations = second as Annotations
                (context.components as JavaComponents).annotationTypeQualifierResolver.extractAndMergeDefaultQualifiers(
                    (context.defaultTypeQualifiers as Lazy<*>).value as DefaultTypeQualifiers,
                    annotations,
                )
            }
            // Id 8 creates a package fragment for the model in the fragments' context.
            8 -> JavaPackageFragment((first as JavaPackageFragments).context, second as JavaPackageModel)
            9 -> {
                val finder = ((first as JavaResolverContext).components as JavaComponents).finder
                val packageFqName = (second as JavaPackageMemberScope).ownerPackage.fqName
                // The finder knows no class names for any package.
                null
            }
            10 -> computeList()
            11 -> computeList()
            12 -> computeList()
            // Id 13 runs the holder's computation on every invoke and substitutes the unwrapped
            // type it returns.
            13 -> (first as TypeSubstitution).substitute((second as LazyTypeHolder).computation.invoke() as UnwrappedType)
            14 -> computeList()
            // Id 15 builds a message. For example, if three digits were read and four are needed,
            // it reads "Only found 3 digits in a row, but need to parse 4".
            15 -> "Only found ${(first as DigitRunState).digitCount} digits in a row, but need to parse ${(second as NumberFieldSpec).digitsNeeded()}"
            16 -> computeDescriptor()
            17 -> {
                // Id 17 computes the value for the key on every invoke and wraps it in a
                // CachedValueBox.
                val value = (first as ValueCache).compute.invoke(second as CacheKey) as CachedValue
                CachedValueBox(value)
            }
            18 -> computeDescriptor()
            19 -> computeDescriptor()
            // Id 20 maps each JSON name to its element index, putting aliases first and the
            // element's own name after. For an element 0 with @JsonNames("Crimson") named RED in
            // lowercase mode, the map becomes crimson→0, red→0. All entries go through putOrThrow.
            20 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                val map = LinkedHashMap<String, Int>()
                // Lowercase mode applies only to enum descriptors, and only when the Json
                // configuration decodes enums case-insensitively.
                val useLowercaseEnums =
                    json.configuration.decodeEnumsCaseInsensitive && descriptor.kind == EnumKind.INSTANCE
                val strategyForClasses = JsonNamesSupport.namingStrategy(descriptor, json)
                for (i in 0 until descriptor.elementsCount) {
                    // singleOrNull gives null when an element has no JsonNames annotation or more
                    // than one, and in that case its aliases are skipped.
                    val aliases = (descriptor.getElementAnnotations(i) as Iterable<*>)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    aliases?.names?.forEach { alias ->
                        val name = if (useLowercaseEnums) alias.lowercase() else alias
                        JsonNamesSupport.putOrThrow(map, descriptor, name, i)
                    }
                    // The element's own name goes into the map lowercased in lowercase mode, or as
                    // the naming strategy gives it. Otherwise the map holds aliases alone.
                    val nameToPut = if (useLowercaseEnums) descriptor.getElementName(i).lowercase()
                        else strategyForClasses?.serialNameForJson(descriptor, i, descriptor.getElementName(i))
                    if (nameToPut != null) {
                        JsonNamesSupport.putOrThrow(map, descriptor, nameToPut, i)
                    }
                }
                // When no element added a name, the shared emptyMap() is returned instead of the
                // empty LinkedHashMap.
                map.ifEmpty { emptyMap() }
            }
            else -> {
                // The else branch serves id 4 and any id above 20. A descriptor with zero elements
                // returns an empty array, and with any elements the branch throws, as the comment
                // below says.
                val descriptor = first as SerialDescriptor
                val count = descriptor.elementsCount
                val names = arrayOfNulls<String>(count)
                if (count > 0) {
                    descriptor.getElementName(0)
                    // The captured value can never be used here: a non-null one has the wrong type.
                    if (second != null) {
                        throw ClassCastException()
                    }
                    throw NullPointerException()
                }
                names
            }
        }
    }
}

/*
 * Implements several callback interfaces in one open class whose methods mostly do nothing,
 * rethrow, or report null arguments. It also turns boxed primitives, strings and primitive arrays
 * into compiler constant values, with createConstantValue and createArrayValue calling each other
 * for array contents. The companion holds several separate instances and static helpers.
 * parseDescriptor turns JVM descriptor strings into JvmType trees and typeToDescriptor writes them
 * back. propagateLabel re-owns scope slots in a slot table, and getOrCreateCache reuses inference
 * entries through the caller's entry or the shared InferenceCacheEntry.last.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.datastore.core.CorruptionException
import java.util.ArrayList
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.NullValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.TypedArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.Variance

open class ConstantValueConverter : MenuPresenter.Callback, CorruptionCallback, TypeParameterResolver, DeserializationErrorReporter,
    ReleaseCallback, FloatDoubleConverter, PositionCallback, DescriptorFactory {
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    /**
     * Rethrows the given exception unchanged; the Nothing return type marks that control never
     * returns normally.
     */
    override fun handleCorruption(e: CorruptionException): Nothing {
        throw e
    }

    /**
     * Resolves no Java type parameter: every lookup yields null.
     */
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return null
    }

    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor?) {
        // A null descriptor ends in throwArgumentException(2), which throws an
        // IllegalArgumentException naming parameter 'descriptor' of reportCannotInferVisibility; a
        // non-null descriptor is accepted with no further action.
        if (descriptor == null) {
            throwArgumentException(2)
            throw NullPointerException()
        }
    }

    /**
     * Requires a ReleasableHandle; any other Releasable fails the cast with ClassCastException
     * before release is called.
     */
    override fun onRelease(releasable: Releasable) {
        (releasable as ReleasableHandle).release()
    }

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor?, unresolvedSuperClasses: ArrayList<*>) {
        // Index 0 makes throwArgumentException report 'descriptor' of reportIncompleteHierarchy;
        // the superclass list is never read.
        if (descriptor == null) {
            throwArgumentException(0)
            throw NullPointerException()
        }
    }

    /**
     * Goes through Float first, so a Double argument loses precision: 0.1 comes back as
     * 0.10000000149011612. A non-Number fails the cast.
     */
    override fun widenToDouble(value: Any): Any {
        return (value as Number).toFloat().toDouble()
    }

    /**
     * Converts via Double then Float, so large integers round: an Int 16777217 becomes 1.6777216E7
     * because Float cannot hold it exactly.
     */
    override fun narrowToFloat(value: Any): Any {
        return (value as Number).toDouble().toFloat()
    }

    /**
     * Elements are converted without a module, and mapNotNull drops any element
     * createConstantValue cannot map. With a module, the primitive array type is fixed now in a
     * TypedArrayValue. Otherwise ArrayValue gets a lambda that computes the same type from the
     * module it is given later.
     */
    fun createArrayValue(value: List<*>, module: ModuleDescriptor?, componentType: PrimitiveType): ArrayValue {
        val elements = value.toList().mapNotNull { createConstantValue(it, null) }
        return if (module != null) {
            val arrayType = module.getBuiltIns().getPrimitiveArrayKotlinType(componentType)
            TypedArrayValue(elements, arrayType)
        } else {
            ArrayValue(elements) { it.getBuiltIns().getPrimitiveArrayKotlinType(componentType) }
        }
    }

    fun createConstantValue(value: Any?, module: ModuleDescriptor?): ConstantValue<*>? {
        // Maps by runtime type. Integral kinds and Char get their own value classes, while Float,
        // Double and Boolean share PrimitiveConstant. Each primitive array is boxed to a list and
        // passed to createArrayValue with its element kind, so intArrayOf(1, 2) becomes an array
        // value of two IntValue elements. A null input yields NullValue, and any other type, such
        // as a List, gives null.
        return when (value) {
            is Byte -> ByteValue(value)
            is Short -> ShortValue(value)
            is Int -> IntValue(value)
            is Long -> LongValue(value)
            is Char -> CharValue(value)
            is Float -> PrimitiveConstant(value)
            is Double -> PrimitiveConstant(value)
            is Boolean -> PrimitiveConstant(value)
            is String -> StringValue(value)
            is ByteArray -> createArrayValue(value.toList(), module, PrimitiveType.BYTE)
            is ShortArray -> createArrayValue(value.toList(), module, PrimitiveType.SHORT)
            is IntArray -> createArrayValue(value.toList(), module, PrimitiveType.INT)
            is LongArray -> createArrayValue(value.toList(), module, PrimitiveType.LONG)
            is CharArray -> createArrayValue(value.toList(), module, PrimitiveType.CHAR)
            is FloatArray -> createArrayValue(value.toList(), module, PrimitiveType.FLOAT)
            is DoubleArray -> createArrayValue(value.toList(), module, PrimitiveType.DOUBLE)
            is BooleanArray -> createArrayValue(value.toList(), module, PrimitiveType.BOOLEAN)
            null -> NullValue()
            else -> null
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    /**
     * True only when the runtime instance is a MarkedConverter.
     */
    val isMarked: Boolean
        get() {
            return this is MarkedConverter
        }

    /**
     * Always writes (nodeStart, 0) into results; nodeEnd and position do not affect the outcome.
     */
    fun moveToStart(nodeStart: Float, nodeEnd: Float, position: Float, results: PositionSink) {
        results.set(nodeStart, 0F)
    }

    /**
     * Each field holds its own ConstantValueConverter instance; they behave the same but are not
     * reference-equal.
     */
    companion object {
        @JvmField
        val voidVisitor = ConstantValueConverter()
        @JvmField
        val errorHandler = ConstantValueConverter()
        @JvmField
        val nullTypeMapper = ConstantValueConverter()
        @JvmField
        val dummyReporter = ConstantValueConverter()
        @JvmField
        val passthroughFilter = ConstantValueConverter()

        @JvmStatic
        fun throwArgumentException(argumentIndex: Int) {
            // Index 1 names unresolvedSuperClasses; every other index, including 0 and 2, names
            // descriptor.
            val argumentName = when(argumentIndex) {
                1 -> "unresolvedSuperClasses"
                else -> "descriptor"
            }

            // Only index 2 picks reportCannotInferVisibility; index 0, for example, yields
            // parameter 'descriptor' of reportIncompleteHierarchy.
            val methodName = if (argumentIndex != 2) {
                "reportIncompleteHierarchy"
            } else {
                "reportCannotInferVisibility"
            }
            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                argumentName,
                "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1",
                methodName
            )
            // Always throws, so no caller continues past this call.
            throw IllegalArgumentException(message)
        }

        /**
         * For each anchor, reads the first data slot of the anchored group and sets its owner to
         * newOwner when it is a ScopeSlot; other slot kinds are left unchanged.
         */
        @JvmStatic
        fun propagateLabel(writer: SlotTableWriter, list: List<SlotAnchor>, newOwner: ScopeOwner) {
            if (list.isNotEmpty()) {
                list.indices.forEach { i ->
                    val anchorIndex = writer.anchorIndex(list[i])
                    val groupAddress = writer.groupAddress(anchorIndex)
                    val slotStart = writer.slotIndex(writer.groups, groupAddress)

                    // The group has slots only if its first slot index lies before the data start
                    // of the following group (anchorIndex + 1); an empty group falls back to
                    // SlotMarkers.empty.
                    val slot = if (slotStart < writer.dataIndex(writer.groups, writer.groupAddress(anchorIndex + 1))) {
                        // slotStart is a logical index; dataAddress maps it to its position in the
                        // slots array.
                        val slotAddress = writer.dataAddress(slotStart)
                        writer.slots[slotAddress]
                    } else {
                        SlotMarkers.empty
                    }
                    (slot as? ScopeSlot)?.owner = newOwner
                }
            }
        }

        @JvmStatic
        fun parseDescriptor(representation: String): JvmType {
            val typeByDescriptor = representation[0]
            // Primitive descriptors are single characters, so matching the first character of each
            // desc finds INT for "I".
            val primitiveType = JvmPrimitiveType.values().find { rep -> rep.desc.first() == typeByDescriptor }

            return when {
                primitiveType != null -> PrimitiveJvmType(primitiveType)
                // 'V' stands for void, held as a primitive type with no JvmPrimitiveType.
                typeByDescriptor == 'V' -> PrimitiveJvmType(null)
                typeByDescriptor == '[' -> {
                    val componentTypeDescriptor = representation.substring(1)
                    // Recurses on the rest, so "[[I" becomes an array of an array of int.
                    ArrayJvmType(parseDescriptor(componentTypeDescriptor))
                }
                else -> {
                    if (typeByDescriptor == 'L') {
                        // an object descriptor ends with ';'; the result is not checked
                        representation.endsWith(';')
                    }
                    // Drops the first and last characters, so "Ljava/lang/String;" gives
                    // "java/lang/String". Any other leading character also lands here and is
                    // trimmed the same way.
                    val classFqName = representation.substring(1, representation.length - 1)
                    InternalNameDeclaration(classFqName)
                }
            }
        }

        @JvmStatic
        fun toObjectType(internalName: String): InternalNameDeclaration {
            return InternalNameDeclaration(internalName)
        }

        @JvmStatic
        fun getOrCreateCache(
            cached: InferenceCacheEntry?,
            superTypeToInfer: SuperTypeRef,
            varianceForTypeVariable: Variance,
            typeEnhancement: TypeEnhancement,
            projection: ProjectionKind
        ): InferenceCacheEntry {
            // Returns cached when the supertype, enhancement key and projection are the same
            // objects and the variance is equal.
            return if (cached == null || superTypeToInfer !== cached.superType || varianceForTypeVariable != cached.variance
                || typeEnhancement.getKey() !== cached.enhancement.getKey() || projection !== cached.projection
            ) {
                // Falls back to the single entry shared through InferenceCacheEntry.last, tested
                // the same way.
                val other = InferenceCacheEntry.last

                if (other == null || superTypeToInfer !== other.superType || varianceForTypeVariable != other.variance
                    || typeEnhancement.getKey() !== other.enhancement.getKey() || projection !== other.projection
                ) {
                    // A fresh entry stores the variance after VarianceDefaults.resolve and
                    // replaces InferenceCacheEntry.last, so a later call can reuse it.
                    InferenceCacheEntry(
                        superTypeToInfer,
                        VarianceDefaults.resolve(varianceForTypeVariable, superTypeToInfer),
                        typeEnhancement,
                        projection
                    ).also {
                        InferenceCacheEntry.last = it
                    }
                } else {
                    other
                }
            } else {
                cached
            }
        }

        @JvmStatic
        fun typeToDescriptor(type: JvmType): String {
            // Inverse of parseDescriptor. An array of String becomes "[Ljava/lang/String;" and a
            // primitive without a JvmPrimitiveType becomes "V". Any other JvmType subtype throws
            // NoWhenBranchMatchedException.
            return when (type) {
                is ArrayJvmType -> "[${typeToDescriptor(type.elementType)}"
                is PrimitiveJvmType -> {
                    val primitive = type.primitive
                    primitive?.desc ?: "V"
                }
                is InternalNameDeclaration -> "L${type.internalName};"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

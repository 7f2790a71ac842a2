/*
 * Describes an enum from the names that addElement appends, each name's index being its position
 * in that order. Every lookup reads that list, so all constants must be added before the
 * descriptor is used. elementsCount is reported as given and only sets the list's initial
 * capacity.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder

/** Describes an enum: one element per constant, added in order (kotlinx.serialization's is internal). */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
class EnumTypeDescriptor(override val serialName: String, override val elementsCount: Int) : SerialDescriptor {
    private val names = ArrayList<String>(elementsCount)

    override val kind: SerialKind get() = SerialKind.ENUM

    fun addElement(name: String, isOptional: Boolean) {
        names.add(name)
    }

    override fun getElementName(index: Int): String = names[index]

    /**
     * For names RED and GREEN, "GREEN" gives 1, while an unknown "BLUE" gives
     * CompositeDecoder.UNKNOWN_NAME rather than indexOf's -1.
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    /**
     * Every call builds a new OBJECT descriptor, named like "Color.RED".
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${names[index]}", StructureKind.OBJECT)

    override fun isElementOptional(index: Int): Boolean = false

    /**
     * For names RED and GREEN of "Color", this gives "Color(RED, GREEN)".
     */
    override fun toString(): String = names.joinToString(", ", "$serialName(", ")")
}

/*
 * Holds the module and a function that gives the declaration containing kotlin.Cloneable's
 * descriptor, along with the name and class id used for it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/** Makes the descriptor of kotlin.Cloneable, inside the declaration [computeContainingDeclaration] gives. */
class CloneableDescriptorFactory(
    val module: ModuleDescriptor,
    val computeContainingDeclaration: (ModuleDescriptor) -> Any?,
) {
    companion object {
        @JvmField
        val CLONEABLE_NAME: Name = Name.identifier("Cloneable")

        /**
         * A top-level id, in package kotlin with short name Cloneable.
         */
        @JvmField
        val CLONEABLE_CLASS_ID: ClassId = ClassId.topLevel(FqName("kotlin.Cloneable"))
    }
}

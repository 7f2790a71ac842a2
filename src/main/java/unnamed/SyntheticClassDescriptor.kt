/*
 * Holds the fixed parts of a class descriptor, set at construction, and takes its member scope and
 * constructors later through initialize. Until initialize runs, memberScope is null and
 * constructors is empty. Both setters are private, so initialize is the only way to change them.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** A class that no source declares (such as kotlin.Cloneable), made from its parts. */
class SyntheticClassDescriptor(
    val containingDeclaration: DeclarationDescriptor,
    val name: kotlin.reflect.jvm.internal.impl.name.Name,
    val modality: Modality,
    val kind: ClassKind,
    val supertypes: List<KotlinType>,
    val storageManager: StorageManager,
) {
    /**
     * Readers must handle null, since this stays null until initialize is called.
     */
    var memberScope: CloneableMemberScope? = null
        private set
    var constructors: Set<Any?> = emptySet()
        private set

    /** Gives the class its member scope and constructors once they can be made. */
    fun initialize(memberScope: CloneableMemberScope, constructors: Set<Any?>, primaryConstructor: Any?) {
        this.memberScope = memberScope
        this.constructors = constructors
    }
}

package unnamed

/** A class that no source declares (such as kotlin.Cloneable), made from its parts. */
class SyntheticClassDescriptor(
    val containingDeclaration: Declaration,
    val name: kotlin.reflect.jvm.internal.impl.name.Name,
    val modality: ClassModality,
    val kind: DeclaredClassKind,
    val supertypes: List<KotlinType>,
    val storageManager: ComputationStorage,
) {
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

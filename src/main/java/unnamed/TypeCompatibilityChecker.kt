package unnamed

/**
 * Builds a fresh check state on every call; the two methods differ in the first flag only, which
 * is false for equality and true for subtyping.
 */
class TypeCompatibilityChecker : TypeChecker {
    @JvmField
    val typePreparator: TypePreparator = DefaultTypePreparator.INSTANCE
    @JvmField
    val checkerContext: OverridingChecker = OverridingChecker.createWithTypeRefiner(TypeRefinerImpl.INSTANCE)

    override fun equalTypes(a: TypeModel, b: TypeModel): Boolean {
        val prepareTypeContext = TypeCheckStates.create(false, false, null, typePreparator, TypeRefinerImpl.INSTANCE, 6)
        // Both types are unwrapped before comparison, so wrappers around the same underlying type
        // compare equal.
        return SubtypingRules.equalTypes(prepareTypeContext, a.unwrap(), b.unwrap())
    }

    override fun isSubtypeOf(subtype: TypeModel, supertype: TypeModel): Boolean {
        val prepareTypeContext = TypeCheckStates.create(true, false, null, typePreparator, TypeRefinerImpl.INSTANCE, 6)
        val typeChecker = SubtypingRules.DEFAULT
        return SubtypingRules.isSubtypeOf(typeChecker, prepareTypeContext, subtype.unwrap(), supertype.unwrap())
    }
}

package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

/**
 * Builds a fresh check state on every call; the two methods differ in the first flag only, which
 * is false for equality and true for subtyping.
 */
class TypeCompatibilityChecker : KotlinTypeChecker {
    @JvmField
    val typePreparator: KotlinTypePreparator = DefaultTypePreparator.INSTANCE
    @JvmField
    val checkerContext: OverridingUtil = OverridingUtil.createWithTypeRefiner(TypeRefinerImpl.INSTANCE)

    override fun equalTypes(a: KotlinType, b: KotlinType): Boolean {
        val prepareTypeContext = TypeCheckStates.create(false, false, null, typePreparator, TypeRefinerImpl.INSTANCE, 6)
        // Both types are unwrapped before comparison, so wrappers around the same underlying type
        // compare equal.
        return SubtypingRules.equalTypes(prepareTypeContext, a.unwrap(), b.unwrap())
    }

    override fun isSubtypeOf(subtype: KotlinType, supertype: KotlinType): Boolean {
        val prepareTypeContext = TypeCheckStates.create(true, false, null, typePreparator, TypeRefinerImpl.INSTANCE, 6)
        val stubTypeEquality = SubtypingRules.DEFAULT
        return SubtypingRules.isSubtypeOf(stubTypeEquality, prepareTypeContext, subtype.unwrap(), supertype.unwrap())
    }
}

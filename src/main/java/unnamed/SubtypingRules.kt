/*
 * Static entry points into kotlin-reflect's type checker for equality and subtyping, each given a
 * state the caller builds.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.AbstractTypeChecker
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

/** kotlin-reflect's type checker, called with the state each check builds. */
object SubtypingRules {
    @JvmField
    val DEFAULT: AbstractTypeChecker = AbstractTypeChecker.INSTANCE

    /**
     * Always uses the shared instance, whatever checker the caller holds.
     */
    @JvmStatic
    fun equalTypes(state: TypeCheckerState, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean =
        AbstractTypeChecker.INSTANCE.equalTypes(state, a, b)

    /**
     * Uses the checker passed in rather than DEFAULT, and fixes the last argument to false.
     */
    @JvmStatic
    fun isSubtypeOf(checker: AbstractTypeChecker, state: TypeCheckerState, subType: KotlinTypeMarker, superType: KotlinTypeMarker): Boolean =
        checker.isSubtypeOf(state, subType, superType, false)
}

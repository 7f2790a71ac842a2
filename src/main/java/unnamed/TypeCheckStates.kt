/*
 * Creates kotlin-reflect's classic type checker state and lets a bitmask swap two of the arguments
 * for their defaults.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt

/**
 * Example: mask 2 forces stubTypeEqualsToAnything to true. Mask 4, or a null context, uses
 * SimpleClassicTypeSystemContext.INSTANCE, and mask 6 does both. Other bits change nothing.
 */
object TypeCheckStates {
    /**
     * A type checker state; bit 1 of [mask] takes the default for [stubTypeEqualsToAnything]
     * (true), bit 2 for [context].
     */
    @JvmStatic
    fun create(
        errorTypeEqualsToAnything: Boolean,
        stubTypeEqualsToAnything: Boolean,
        context: ClassicTypeSystemContext?,
        preparator: KotlinTypePreparator,
        refiner: KotlinTypeRefiner,
        mask: Int,
    ): TypeCheckerState = ClassicTypeCheckerStateKt.createClassicTypeCheckerState(
        errorTypeEqualsToAnything,
        if (mask and 2 != 0) true else stubTypeEqualsToAnything,
        if (mask and 4 != 0 || context == null) SimpleClassicTypeSystemContext.INSTANCE else context,
        preparator,
        refiner,
    )
}

/*
 * Exposes kotlin-reflect's default type preparator as a static field, so Java code reaches the
 * same shared instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator

object DefaultTypePreparator {
    /** kotlin-reflect's default preparation of types before checking them. */
    @JvmField
    val INSTANCE: KotlinTypePreparator = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator.Default.INSTANCE
}

/*
 * Exposes kotlin-reflect's default type refiner as one shared field.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

object TypeRefinerImpl {
    /** kotlin-reflect's refiner that leaves types as they are. */
    @JvmField
    val INSTANCE: KotlinTypeRefiner = KotlinTypeRefiner.Default.INSTANCE
}

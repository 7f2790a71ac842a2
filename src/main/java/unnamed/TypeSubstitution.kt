/*
 * Maps one unwrapped kotlin-reflect type to its substituted result.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/** Substitutes types (kotlin-reflect's type substitutor). */
interface TypeSubstitution {
    fun substitute(type: UnwrappedType): Any?
}

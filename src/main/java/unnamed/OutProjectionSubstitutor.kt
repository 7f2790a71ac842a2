/*
 * Substitutes each captured type constructor with its captured projection, turning an
 * in-projection into an out-projection of the same type; any other constructor gets no
 * substitution.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

class OutProjectionSubstitutor : TypeConstructorSubstitution() {
  override fun get(key: TypeConstructor): TypeProjection? {
    if (key !is CapturedTypeConstructor) {
      return null
    }

    // For example, a captured in String becomes out String; other projection kinds are returned
    // unchanged.
    if (key.projection.projectionKind == Variance.IN_VARIANCE) {
      return TypeProjectionImpl(Variance.OUT_VARIANCE, key.projection.type)
    }

    return key.projection
  }
}

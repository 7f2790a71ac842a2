/*
 * Wraps another type substitution and forwards annotation filtering, lookup, emptiness and
 * top-level type preparation to it unchanged, so for these four calls it answers exactly as the
 * delegate does.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Members of TypeSubstitution not overridden here keep the base class behavior rather than the
 * delegate's.
 */
class ForwardingTypeResolver(val delegate: TypeSubstitution) : TypeSubstitution() {
  override fun filterAnnotations(annotations: Annotations): Annotations {
    return delegate.filterAnnotations(annotations)
  }

  override fun get(key: KotlinType): TypeProjection? {
    return delegate.get(key)
  }

  override fun isEmpty(): Boolean {
    return delegate.isEmpty()
  }

  override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
    return delegate.prepareTopLevelType(topLevelType, position)
  }
}

package unnamed

/**
 * Every override passes the call to delegate unchanged; subclass this to alter just one of them.
 */
class ForwardingTypeResolver(val delegate: TypeResolver) : TypeResolver() {
  override fun applyAnnotations(annotations: Annotations): Annotations {
    return delegate.applyAnnotations(annotations)
  }

  override fun getTypeProjection(key: KotlinType): TypeProjection? {
    return delegate.getTypeProjection(key)
  }

  override fun isFlexible(): Boolean {
    return delegate.isFlexible()
  }

  override fun refineTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
    return delegate.refineTopLevelType(topLevelType, position)
  }
}

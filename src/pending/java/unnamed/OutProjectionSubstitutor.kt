package unnamed

class OutProjectionSubstitutor : TypeSubstitution() {
  override fun getReplacement(key: TypeKey): TypeProjection? {
    if (key !is ProjectionKey) {
      return null
    }

    // In-projections become out-projections of the same type; other keys pass through, and
    // non-projection keys give null.
    if (key.projection().isInVariance) {
      return TypeProjectionImpl(key.projection().type, Variance.OUT_VARIANCE)
    }

    return key.projection()
  }
}

package unnamed

/** Builds a flexible type from its two bounds while reading Kotlin metadata. */
interface FlexibleTypeFactory {
  fun deserializeFlexibleType(
    proto: TypeProto,
    flexibleId: String,
    lowerBound: SimpleTypeRef,
    upperBound: SimpleTypeRef,
  ): KotlinTypeRef
}

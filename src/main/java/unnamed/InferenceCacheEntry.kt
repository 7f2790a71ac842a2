package unnamed

/** One inference input, kept so that the same input reuses the same entry. */
class InferenceCacheEntry(
    val superType: SuperTypeRef,
    val variance: VarianceSpec,
    val enhancement: TypeEnhancement,
    val projection: ProjectionKind,
) {
    companion object {
        /** The entry made last. */
        @JvmStatic
        var last: InferenceCacheEntry? = null
    }
}

package unnamed

object VarianceDefaults {
    /** The variance a type variable takes against [superType]: the declared one. */
    @JvmStatic
    fun resolve(variance: VarianceSpec, superType: SuperTypeRef): VarianceSpec = variance
}

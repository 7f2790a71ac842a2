/*
 * A single-method contract, so a lambda can serve as the resolver.
 */
package unnamed

/** Merges the default nullability qualifiers of a scope with those its annotations set. */
fun interface QualifierResolver {
    fun extractAndMergeDefaultQualifiers(defaults: DefaultTypeQualifiers?, annotations: Any?): Any?
}

package unnamed

/** Substitutes types (kotlin-reflect's type substitutor). */
interface TypeSubstitution {
    fun substitute(type: UnwrappedKotlinType): Any?
}

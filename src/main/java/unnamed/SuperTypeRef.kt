package unnamed

/** The supertype a type variable is inferred against. */
interface SuperTypeRef

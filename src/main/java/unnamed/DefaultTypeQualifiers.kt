package unnamed

/** The nullability qualifiers that apply by default in a scope, per applicability. */
class DefaultTypeQualifiers(val qualifiers: Map<Any?, Any?>)

package unnamed

/** A declaration's type parameters, computed when first read. */
class LazyTypeParameters(val parameters: Lazy<List<*>?>)

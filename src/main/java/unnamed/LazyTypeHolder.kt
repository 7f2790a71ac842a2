package unnamed

/** A type computed on demand by [computation]. */
class LazyTypeHolder(val computation: () -> Any?)

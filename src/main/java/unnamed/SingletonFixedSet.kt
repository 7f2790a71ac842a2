package unnamed

/** A set of exactly one element. */
class SingletonFixedSet<E>(element: E) : Set<E> by setOf(element)

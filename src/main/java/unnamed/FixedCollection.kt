package unnamed

/** A collection that no longer changes once built. */
typealias FixedCollection<E> = Collection<E>

package unnamed

/** A host that its ListHostCallback calls back. */
interface ListHost

package unnamed

/** A host that its GridHostCallback calls back. */
interface GridHost

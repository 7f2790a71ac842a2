package unnamed

/** A host that its PageHostCallback calls back. */
interface PageHost

package unnamed

/** What owns a recompose scope. */
interface ScopeOwner

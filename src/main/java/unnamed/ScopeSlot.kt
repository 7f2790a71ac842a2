package unnamed

/** A slot that holds a recompose scope and its owner. */
class ScopeSlot(var owner: ScopeOwner?)

package unnamed

/** The key half of a keyed value. */
interface PairKey

package unnamed

/** A format piece made of a sequence of others. */
interface CompoundFormat : Format

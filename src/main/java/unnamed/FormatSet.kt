package unnamed

/** A format piece that is not a concatenation of others. */
interface FormatSet : Format

package unnamed

/** Writes the values of one format piece as text. */
interface FormatWriter

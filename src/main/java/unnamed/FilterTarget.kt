package unnamed

/** Something a filter is asked about. */
interface FilterTarget

package unnamed

/** A block of a screen that refreshes. */
interface RefreshableSection

package unnamed

/** The magazine issues. */
interface MagazineSource

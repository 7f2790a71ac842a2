package unnamed

/** Something a pool hands back when it is done with it. */
interface Releasable

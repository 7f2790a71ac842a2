package unnamed

/** Opens a link, in the app or outside it. */
interface LinkOpener

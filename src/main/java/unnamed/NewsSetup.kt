package unnamed

/** How the brand's news are set up. */
interface NewsSetup

package unnamed

/** How the news home's tabs are laid out. */
class TabSetup

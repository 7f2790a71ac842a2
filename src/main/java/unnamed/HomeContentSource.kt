package unnamed

/** The content of the home screen. */
interface HomeContentSource

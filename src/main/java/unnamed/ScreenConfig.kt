package unnamed

/** How the newsletter and account screens are shown. */
class ScreenConfig

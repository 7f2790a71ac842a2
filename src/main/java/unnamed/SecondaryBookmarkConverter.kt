package unnamed

/** Converts home content bookmarks. */
class SecondaryBookmarkConverter : ContentConverter

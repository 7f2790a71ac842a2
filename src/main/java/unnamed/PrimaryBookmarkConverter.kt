package unnamed

/** Converts news bookmarks. */
class PrimaryBookmarkConverter : ContentConverter

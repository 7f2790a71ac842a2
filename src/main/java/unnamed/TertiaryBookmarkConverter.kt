package unnamed

/** Converts content bookmarks. */
class TertiaryBookmarkConverter : ContentConverter

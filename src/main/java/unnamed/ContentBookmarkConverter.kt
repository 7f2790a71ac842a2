package unnamed

/** Converts content bookmarks. */
class ContentBookmarkConverter : ContentConverter

package unnamed

/** Converts home content bookmarks. */
class HomeContentBookmarkConverter : ContentConverter

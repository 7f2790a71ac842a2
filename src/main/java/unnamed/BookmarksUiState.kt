package unnamed

/** What the bookmarks screen shows. */
abstract class BookmarksUiState

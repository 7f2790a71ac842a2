/*
 * UI state holding a bookmark list whose element type is unchecked.
 */
package unnamed

class BookmarkListState(
    val bookmarks: List<*>
) : BookmarksUiState()

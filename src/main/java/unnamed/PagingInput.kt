package unnamed

/** One page of the account's bookmarks of a type (written by InputWriters). */
data class PagingInput(val brand: String, val bookmarkType: String, val offset: Int, val limit: Int)

package unnamed

import com.apollographql.apollo.api.Optional

/** A bookmark of the account, as the content API takes it (written by InputWriters). */
data class BookmarkInput(
    val brand: String,
    val bookmarkType: String,
    val id: String,
    val path: String,
    val expire: Optional<String?> = Optional.Absent,
)

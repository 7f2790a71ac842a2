package unnamed

import com.apollographql.apollo.api.Optional

/** The contents of one document, a page after a cursor (the list's where is [ContentInput]). */
data class ContentPageInput(
    val where: RootWhere,
    val contentSize: Optional<Int?> = Optional.Absent,
    val afterContentCursor: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
)

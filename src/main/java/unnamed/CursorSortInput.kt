package unnamed

import com.apollographql.apollo.api.Optional

/** A page of contents after a cursor, sorted. */
data class CursorSortInput(
    val where: Optional<ContentInput?> = Optional.Absent,
    val cursor: Optional<String?> = Optional.Absent,
    val limit: Optional<Int?> = Optional.Absent,
    val sort: Optional<SortInput?> = Optional.Absent,
)

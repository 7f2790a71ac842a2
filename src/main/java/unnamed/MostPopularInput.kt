package unnamed

import com.apollographql.apollo.api.Optional

/** The most read contents: which ones ([ContentInput], as the mostRead list takes it), ranked by a period. */
data class MostPopularInput(
    val where: Optional<ContentInput?> = Optional.Absent,
    val mostPopularSort: CategorySort,
    val limit: Optional<Int?> = Optional.Absent,
)

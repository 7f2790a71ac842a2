package unnamed

import com.apollographql.apollo.api.Optional

/** The documents one document recommends, as RichQuery's variables pick them. */
data class RecommendedInput(
    val where: RootWhere,
    val whereRecommendedNews: Optional<RichInput?> = Optional.Absent,
    val recommendedSize: Optional<Int?> = Optional.Absent,
)

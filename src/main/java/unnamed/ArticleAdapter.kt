package unnamed

/** The Article table's column adapters. */
class ArticleAdapter(
    val pageAdapter: Any,
    val positionAdapter: Any,
    val readingTimeAdapter: Any,
    val favoriteStateAdapter: Any,
    val formatRatioAdapter: FormatRatioAdapter,
    val kind: Int,
)

package unnamed

/** The column adapters of a news table. */
class NewsAdapters(
    val dateAdapter: TypeAdapter,
    val timeAdapter: TypeAdapter,
    val numberAdapter: TypeAdapter,
    val listAdapter: TypeAdapter,
    val mapAdapter: TypeAdapter,
    val extraAdapter: TypeAdapter,
)

package unnamed

/** The column adapters of an issue table. */
class IssueColumnAdapters(
    val countAdapter: TypeAdapter,
    val coverAdapter: TypeAdapter,
    val pagesAdapter: TypeAdapter,
    val sizeAdapter: TypeAdapter,
    val formatAdapter: TypeAdapter,
)

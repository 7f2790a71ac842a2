package unnamed

/** The News table's column adapters. */
class NewsTableAdapter(
    val ratioAdapter: ValueAdapter,
    val focusPointAdapter: ValueAdapter,
    val publicationDateAdapter: DateAdapter,
    val modificationDateAdapter: InstantAdapter,
    val authorsAdapter: NewsDatabaseSchema,
    val kind: Int,
)

package unnamed

/** The category tables' queries. */
class Database(val categoryQueries: Queries, val subCategoryQueries: Queries)

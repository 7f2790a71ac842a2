package unnamed

/** A category's news, from its data source. */
class CategoryNewsRepository(val dataSource: Any)

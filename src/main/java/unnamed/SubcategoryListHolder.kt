package unnamed

/** A list of subcategories that tells its listener when its items are shown (DispatchLambda kind 3). */
class SubcategoryListHolder(val adapter: ItemsAdapter, val listener: ActionSink?, val source: Any?)

package unnamed

/** How a category is displayed: the Category table's displayType column. */
enum class CategoryKind { DEFAULT }

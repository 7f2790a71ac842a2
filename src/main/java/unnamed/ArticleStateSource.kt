package unnamed

/** A source of an item's state. */
interface ArticleStateSource

package unnamed

/** Applies the reader's font size to an article's views (DispatchLambda kind 8). */
class FontSizeController(val binding: ArticleTextBinding)

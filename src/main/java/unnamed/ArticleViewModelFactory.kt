package unnamed

/** Makes the view models of the articles a block opens. */
class ArticleViewModelFactory

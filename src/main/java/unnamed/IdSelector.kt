package unnamed

/**
 * Singleton selector mapping a FavoriteArticle to its id, typed as Any.
 */
object IdSelector : AbstractLambda<Any>(1), (FavoriteArticle) -> Any {
    override fun invoke(article: FavoriteArticle): Any = article.id
}

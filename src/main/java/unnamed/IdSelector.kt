/*
 * A one-argument function object that maps a FavoriteArticle to its id.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object IdSelector : Lambda<Any>(1), (FavoriteArticle) -> Any {
    override fun invoke(article: FavoriteArticle): Any = article.id
}

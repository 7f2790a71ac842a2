/*
 * Builds navigation directions from a category page, either to a news detail or to a tag page
 * identified by title and slug.
 */
package unnamed

import androidx.navigation.NavDirections
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

object CategoryNewsFragmentDirections {
    /**
     * Only news, category, position, tag and isSingle are passed into NewsDetailArgs.
     */
    fun actionToArticle(
        category: Category, position: Int, news: NewsItem, tag: Tag? = null, articleId: String? = null,
        articleUrl: String? = null, isSingle: Boolean = false,
    ): NavDirections = NewsDetailArgs(news, category, position, tag, isSingle)

    fun actionToTag(title: String, slug: String): NavDirections = TagDestination(title, slug)
}

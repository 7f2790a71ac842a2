/*
 * Builds the article action from a list tap, with tag, id and link left null and paging on.
 */
package unnamed

import androidx.navigation.NavDirections
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem

object NewsListDirections {
    fun toNewsDetail(category: Category, position: Int, news: NewsItem): NavDirections = NewsDetailArgs(news, category, position)
}

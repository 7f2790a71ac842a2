/*
 * Builds the navigation target that opens a news from a tag's list, carrying the tag along.
 */
package unnamed

import androidx.navigation.NavDirections
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

object NewsOfTagDirections {
    fun openNews(news: NewsItem, tag: Tag): NavDirections = NewsDetailArgs(news, tag = tag)
}

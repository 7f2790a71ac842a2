package unnamed

import android.os.Bundle
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/**
 * The article screen's extras: a news of a list (with the list's category or tag, to swipe
 * through it), or one article by id or link path.
 */
data class NewsDetailArgs(
    val news: NewsItem? = null,
    val category: String? = null,
    val position: Int = 0,
    val tag: Tag? = null,
    val isPagingEnabled: Boolean = true,
    val articleId: String? = null,
    val articleUrl: String? = null,
    val fromFavorites: Boolean = false,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("news", news)
        putString("category", category)
        putInt("position", position)
        putParcelable("tag", tag)
        putBoolean("isPagingEnabled", isPagingEnabled)
        putString("articleId", articleId)
        putString("articleUrl", articleUrl)
        putBoolean("fromFavorites", fromFavorites)
    }
}

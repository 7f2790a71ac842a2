package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.Category
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag

/**
 * The article screen's extras (NewsDetailActivity): the news, the list it was opened from
 * (category and position, or tag), and whether it shows this news only.
 */
class NewsDetailArgs(
    val news: NewsItem,
    val category: Category? = null,
    val position: Int = -1,
    val tag: Tag? = null,
    val fromFavorites: Boolean = false,
) : NavDirections {
    override val actionId: Int get() = R.id.newsDetailActivity
    override val arguments: Bundle get() = toBundle()

    fun toBundle() = Bundle().apply {
        putParcelable("news", news)
        putParcelable("category", category)
        putInt("position", position)
        putParcelable("tag", tag)
        putBoolean("isSingle", fromFavorites)
    }
}

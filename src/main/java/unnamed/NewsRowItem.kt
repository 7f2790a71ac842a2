package unnamed

import com.telsanex.data.model.news.NewsItem

/** One news of a list, with the text shown when it has none. */
data class NewsRowItem(val item: NewsItem, val noNewsTextResId: Int)

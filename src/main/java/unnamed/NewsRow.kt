package unnamed

import com.telsanex.data.model.news.NewsItem

/** A news cell: 1002 with a picture, 1003 without. */
class NewsRow(val news: NewsItem, viewType: Int = 1002) : ListItem(viewType)

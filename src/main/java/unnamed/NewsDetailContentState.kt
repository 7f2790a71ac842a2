package unnamed

import com.telsanex.data.model.news.NewsItem

/** A loaded article and the articles it recommends. */
data class NewsDetailContentState(val news: NewsItemWrapper, val related: List<NewsItem>)

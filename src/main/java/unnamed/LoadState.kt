package unnamed

import com.telsanex.data.model.news.NewsItem

/** A page stream of news, handed to a paged list's adapter. */
typealias LoadState = androidx.paging.PagingData<NewsItem>

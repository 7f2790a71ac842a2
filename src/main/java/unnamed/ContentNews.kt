package unnamed

import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime

/**
 * A content of the content API as a news cell: its id, title and picture (served by the same
 * server as the content API, under /images/<id>.png).
 */
fun contentNews(apiId: String, title: String?): NewsItem {
    val picUrl = ApiContentConfig().url.substringBeforeLast("/graphql") + "/images/$apiId.png"
    return NewsItem(apiId.hashCode().toLong(), apiId, null, null, title, null, OffsetDateTime.now(), picUrl, null, null,
        null, null, 0, null, null, false, null, null, null, false)
}

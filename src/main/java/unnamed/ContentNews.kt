package unnamed

import com.milibris.prisma.hbr.R
import com.telsanex.avengers.components.AvengersApplication
import com.telsanex.data.model.news.NewsItem
import java.time.OffsetDateTime

/**
 * A content of the content API as a news cell: its id, title and picture (served by the same
 * server as the content API, under /content-images/<id>.png), its reading time, web link, publication date and
 * favourite state (as feed.db holds it) when known.
 */
fun contentNews(apiId: String, title: String?, readingTime: Int? = null, webUrl: String? = null, slideshowUrl: String? = null,
                publicationDate: OffsetDateTime = OffsetDateTime.now(), saved: Boolean = false): NewsItem {
    val picUrl = ApiContentConfig().url.substringBeforeLast("/graphql") + "/content-images/$apiId.png"
    return NewsItem(apiId.hashCode().toLong(), apiId, null, null, title, null, publicationDate, picUrl, null, null,
        null, readingTime, 0, slideshowUrl, webUrl, saved, null, null, null, false)
}

/**
 * A content of a list or of the home as a news cell, with its reading time in minutes and its link (the site's
 * address and the content's slug), as its article has them: the link is what its share sends. A content with a
 * slideshow has its slideshow's link: its cell shows the slideshow's mark, and opening it opens the slideshow.
 * The cell shows the content as saved when feed.db holds it as a favourite.
 */
fun ContentRepository.contentNews(item: ContentListData.Item): NewsItem = contentNews(
    item.id, item.title, ReadingTimeBody(item.readingTime).readingMinutes(), item.slug?.let { context.getString(R.string.base_url) + it },
    item.slideshows.firstOrNull()?.url, item.publishedAt?.let(OffsetDateTime::parse) ?: OffsetDateTime.now(),
    ((context.applicationContext as AvengersApplication).component.newsRepository.get() as NewsRepository).isFavorite(item.id),
)

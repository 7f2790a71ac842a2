/*
 * Fetches an article through the content repository and turns it into the detail screen's state.
 * That state holds a news item, its data, the body wrapped in a minimal HTML page, the tags and
 * the recommended news. The brand id and the base URL are read from resources once, when the
 * provider is built.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.milibris.prisma.hbr.R
import com.telsanex.data.model.news.NewsItem
import com.telsanex.data.model.news.Tag
import java.time.OffsetDateTime

/**
 * Builds an article's screen content from the content API: the news, its body in the app's HTML
 * page template, its tags and the articles it recommends.
 */
class HtmlTemplateProvider(private val context: Context, private val contentRepository: ContentRepository) {
    private val brandId = context.getString(R.string.brand_id)
    private val baseUrl = context.getString(R.string.base_url)

    /** Null when the article can't be had (unknown, or offline). The token opens a paid article's whole body. */
    suspend fun buildContent(networkInfo: NetworkInfo, articleId: String?, articleUrl: String?, token: String?): NewsDetailContentState? {
        if (!networkInfo.isConnected) return null
        // An article link (a related news's) is looked up by its path, like a site link's.
        val page = contentRepository.getDetail(brandId, articleUrl?.let { Uri.parse(it).path } ?: articleId, null, token)
        // Data that is not an article, or a missing article, gives null.
        val article = (page.data as ArticleData?)?.article ?: return null
        val news = toNews(article)
        // Each tag's slug replaces spaces with hyphens, so "Data Science" becomes "Data-Science".
        val tags = article.tags.map { Tag(it, it.replace(' ', '-')) }
        val data = NewsData(
            NewsData.Article(news.id, news.apiId, article.premium, null, article.category),
            listOfNotNull(article.video?.let { VideoItem(it.id, it.provider, it.title) }),
            NewsData.Mood(NewsData.Palette(context.getColor(R.color.news_placeholder))),
            NewsData.Link(news.webUrl),
        )
        // A null body becomes an empty page body.
        val html = "<html><head><meta charset=\"utf-8\"></head><body>${article.html.orEmpty()}</body></html>"
        // Recommended articles go through the same toNews mapping as the article itself.
        return NewsDetailContentState(NewsItemWrapper(news, data, html, tags), article.recommended.map(::toNews))
    }

    /** The article, or a related one as the lists' cells have it: its reading time in minutes and its first slideshow's link. */
    private fun toNews(article: ArticleData.Article) = NewsItem(
        article.id.hashCode().toLong(), article.id, article.id, null, article.title, article.category,
        article.publishedAt?.let { OffsetDateTime.parse(it) } ?: OffsetDateTime.now(), null, null, null, null,
        ReadingTimeBody(article.readingTime).readingMinutes(), 0, article.slideshows.firstOrNull()?.url, article.slug?.let { baseUrl + it }, false, null, article.tags.firstOrNull(),
        article.tags.firstOrNull()?.replace(' ', '-'), article.premium,
    )
}

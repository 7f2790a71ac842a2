package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement
import java.time.OffsetDateTime

/**
 * Binds the 23 fields to positions 0 to 22 in this order, which must match the statement's
 * placeholder order: the News row of feed.db as [NewsQueries.upsertNews] writes it (every column
 * but id, the favourite columns and categoryName). The nullable categoryId, tagSlugs and
 * geoRestriction pass null through instead of a converted value.
 */
class NewsRowBinder(
    val newsId: String,
    val title: String,
    val slug: String,
    val summary: String,
    val sourceUrl: String,
    val queries: NewsQueries,
    val publishedAt: OffsetDateTime,
    val author: String,
    val imageUrl: String,
    val categoryId: Int?,
    val sectionName: String,
    val videoUrl: String,
    val tagName: String,
    val photoCaption: String,
    val shareUrl: String,
    val kicker: String,
    val teaser: String,
    val tagSlugs: List<String>?,
    val contentType: String,
    val premium: Boolean,
    val sourceName: String,
    val popularityScore: Float,
    val geoRestriction: FocusPoint?,
    val lastModifiedEtag: String) : (SqlPreparedStatement) -> Unit {
  override fun invoke(query: SqlPreparedStatement) {
    query.bindString(0, newsId)
    query.bindString(1, title)
    query.bindString(2, slug)
    query.bindString(3, summary)
    query.bindString(4, sourceUrl)
    // publishedAt is stored as the string the date converter produces, not as a number.
    query.bindString(5, queries.newsAdapter.publicationDateAdapter.encode(publishedAt))
    query.bindString(6, author)
    query.bindString(7, imageUrl)
    query.bindLong(8, categoryId?.toLong())
    query.bindString(9, sectionName)
    query.bindString(10, videoUrl)
    query.bindString(11, tagName)
    query.bindString(12, photoCaption)
    query.bindString(13, shareUrl)
    query.bindString(14, kicker)
    query.bindString(15, teaser)
    query.bindString(16, tagSlugs?.let { queries.newsAdapter.authorsAdapter.encode(it) as String })
    query.bindString(17, contentType)
    query.bindBoolean(18, premium)
    query.bindString(19, sourceName)
    // popularityScore is a Float but is bound as a double.
    query.bindDouble(20, popularityScore.toDouble())
    query.bindString(21, geoRestriction?.let { "${it.x},${it.y}" })
    query.bindString(22, lastModifiedEtag)
  }
}

/*
 * A SQLDelight query that loads one page of news for a category and type, ordered by section
 * position. Each News row is joined to its Section rows and left-joined to a per-news video count.
 * Listeners are registered on all three tables, so a change to any of them notifies observers of
 * the query.
 */
package unnamed

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import com.telsanex.data.model.news.NewsItem

public class NewsSectionListQuery(
  public val queries: NewsQueries,
  public val categoryId: String,
  public val type: Int,
  public val limit: Long,
  public val offset: Long,
  mapper: (SqlCursor) -> NewsItem
) : Query<NewsItem>(mapper) {
  /**
   * The left join keeps news without videos, and IFNULL turns their missing count into 0. The
   * inner join with Section drops news that are in no section. A limit of 20 with an offset of 40
   * returns rows 41 to 60.
   */
  override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
      queries.driver.executeQuery(863088088, """
      |SELECT
      |News.id,
      |News.apiId,
      |News.publicId,
      |cursor,
      |News.title,
      |category,
      |publicationDate,
      |picUrl,
      |picUrlTemplate,
      |ratio,
      |focusPoint,
      |readingTime,
      |IFNULL(videoCount, 0) AS videoCount,
      |slideshowUrl,
      |webUrl,
      |saved,
      |userSaved,
      |mainTagName AS tagName,
      |mainTagSlug AS tagSlug,
      |isPremium
      |FROM News
      |LEFT OUTER JOIN
      |        (SELECT COUNT(newsId) AS videoCount, newsId
      |        FROM Video
      |        GROUP BY newsId)
      |        AS VideoCount
      |    ON News.apiId = VideoCount.newsId
      |JOIN Section
      |    ON Section.newsId = News.apiId
      |WHERE
      |    categoryId = ?
      |    AND type = ?
      |ORDER BY position ASC
      |LIMIT ? OFFSET ?
      """.trimMargin(), mapper, 4) {
        // Indexes follow the order of the placeholders: categoryId, type, limit, offset; type is
        // widened to Long.
        bindString(0, categoryId)
        bindLong(1, type.toLong())
        bindLong(2, limit)
        bindLong(3, offset)
      }

  override fun addListener(listener: Query.Listener): Unit {
    // All three tables are watched because a change in any of them can change the result.
    queries.driver.addListener("News", "Video", "Section", listener = listener)
  }

  override fun removeListener(listener: Query.Listener): Unit {
    queries.driver.removeListener("News", "Video", "Section", listener = listener)
  }

  public override fun toString(): String = "News.sq:sectionListWindowSortByPosition"
}

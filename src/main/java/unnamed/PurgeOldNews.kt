package unnamed

import app.cash.sqldelight.db.SqlPreparedStatement
import java.time.OffsetDateTime

import kotlinx.coroutines.CoroutineScope

class PurgeOldNews(val owner: CachingContentRepository) : suspend (CoroutineScope) -> Unit {
    /**
     * Purge the News table removing rows that are older than today minus [CachingContentRepository.MAX_AGE]:
     *
     * We actually keep some news longer:
     * - Saved news
     * - Related news
     *
     * Then the tag links and tags no longer used by any news are removed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The cutoff is taken once from the current time and offset.
        val endDate = OffsetDateTime.now().minus(CachingContentRepository.MAX_AGE)

        // Kept rows: news referenced as a childId in RelatedNewsLink, and news with saved nonzero
        // or userSaved set.
        val newsQueries = owner.newsDatasource.database.newsQueries
        newsQueries.driver.execute(
            -731435324,
            "DELETE FROM News\n WHERE id IN\n (\n SELECT id FROM News\n LEFT OUTER JOIN RelatedNewsLink ON RelatedNewsLink.childId = News.apiId\n WHERE\n childId IS NULL\n AND publicationDate < ? AND (saved = 0 AND userSaved ISNULL)\n )",
            1,
            @Suppress("UNCHECKED_CAST") (LambdaAdapter(newsQueries, endDate) as (SqlPreparedStatement) -> Unit),
        )
        newsQueries.notifyQueries(-731435324, QueryListeners.newsTables)

        // Order matters: links are pruned after News, and tags after links, so each step sees the
        // rows the previous step removed; reversing it leaves orphans until the next run.
        val database = owner.tagDatasource.database
        val newsToTagQueries = database.newsToTagQueries
        SqlStatements.execute(newsToTagQueries.driver, 1713046407, "DELETE FROM NewsToTag\nWHERE newsId NOT IN(SELECT apiId FROM News)")
        newsToTagQueries.notifyQueries(1713046407, QueryListeners.newsToTagTables)
        val tagQueries = database.tagQueries
        SqlStatements.execute(tagQueries.driver, 1777189305, "DELETE FROM Tag\nWHERE\nslug NOT IN(SELECT tagSlug FROM NewsToTag)")
        tagQueries.notifyQueries(1777189305, QueryListeners.tagTables)
    }
}

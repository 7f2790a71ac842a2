/*
 * Loads every News row whose userSaved column is set and maps each row to PendingNews by column
 * position. A fresh Query on the news datasource's driver is built on each call and run once with
 * executeAsList. A row with a null apiId or saved column throws during mapping.
 */
package unnamed

import app.cash.sqldelight.Query
import kotlinx.coroutines.CoroutineScope

class PendingNewsQuery(val database: CachingContentRepository) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> {
        val queries = database.newsDatasource.database.newsQueries
        val mapper = ::PendingNews
        return Query(
            -1145580623,
            arrayOf("News"),
            queries.driver,
            "News.sq",
            "pendingNews",
            "SELECT\napiId,\npublicId,\n webUrl,\n title,\n saved,\n userSaved\n FROM News\n WHERE\n userSaved IS NOT NULL",
        ) { cursor ->
            mapper(cursor.getString(0)!!, cursor.getString(1), cursor.getString(2), cursor.getString(3),
                cursor.getBoolean(4)!!, cursor.getBoolean(5))
        }.executeAsList()
    }
}

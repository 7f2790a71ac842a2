package unnamed

import kotlinx.coroutines.CoroutineScope

class PendingNewsQuery(val database: ContentRepository2) : suspend (CoroutineScope) -> List<*> {
    override suspend fun invoke(scope: CoroutineScope): List<*> {
        val queries = (database.newsStore.database as NewsDatabase).newsQueries
        val mapper = PendingNewsMapper.INSTANCE
        // Returns only rows whose userSaved is set. Each row's six selected columns are mapped to
        // one item.
        return QueryFactory.create(
            -1145580623,
            arrayOf("News"),
            queries.driver,
            "News.sq",
            "pendingNews",
            "SELECT\napiId,\npublicId,\n webUrl,\n title,\n saved,\n userSaved\n FROM News\n WHERE\n userSaved IS NOT NULL",
            MapperAdapter(mapper, 4),
        ).executeAsList()
    }
}

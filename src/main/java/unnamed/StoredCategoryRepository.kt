package unnamed

class StoredCategoryRepository(private val feedDatabase: FeedDatabase, private val logger: AppLogger) {
    val database get() = feedDatabase
}

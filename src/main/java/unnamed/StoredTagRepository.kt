package unnamed

class StoredTagRepository(private val feedDatabase: FeedDatabase, private val logger: AppLogger)

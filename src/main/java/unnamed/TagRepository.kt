package unnamed

class TagRepository(private val contentService: ContentService, private val logger: AppLogger)

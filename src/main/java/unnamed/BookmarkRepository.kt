package unnamed

interface BookmarkRepository

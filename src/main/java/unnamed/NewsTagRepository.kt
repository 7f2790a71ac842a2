package unnamed

/** The news store, under the name the content repository uses. */
typealias NewsTagRepository = NewsRepository

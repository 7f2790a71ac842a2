package unnamed

/** A one-off event of the article screen: the article could not be loaded. */
data class NewsDetailContentEvents(val errorMessage: String?)

package unnamed

/** The queries of News.sq, with the News table's column adapters. */
class NewsQueries(driver: SqlDriver, val newsAdapter: NewsTableAdapter) : FeedQueries(driver)

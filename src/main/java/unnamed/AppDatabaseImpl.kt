package unnamed

class AppDatabaseImpl(driver: SqlDriver) : AppDatabase {
    override val articleQueries = FeedQueries(driver)
    override val issueQueries: IssueQueries = IssueQueries(driver)
}

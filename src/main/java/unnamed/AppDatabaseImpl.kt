package unnamed

class AppDatabaseImpl(driver: SqlDriver) : AppDatabase {
    override val issueQueries: IssueQueries = IssueQueries(driver)
}

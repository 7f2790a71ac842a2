/*
 * Exposes the issue and article query objects of the magazine database.
 */
package unnamed

/** The magazine database. */
interface AppDatabase {
    val issueQueries: IssueQueries
    val articleQueries: FeedQueries
}

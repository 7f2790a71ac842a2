/*
 * Runs the statement directly on the calling thread; queries is not read.
 */
package unnamed

/** Runs a generated statement of a queries class. */
object StatementRunner {
    fun execute(queries: FeedQueries, statement: Runnable) = statement.run()
}

/*
 * Exposes the issue column adapters and an untyped value for the rest.
 */
package unnamed

/** Generated queries of a table with issue columns and its database's other adapters. */
interface AdapterQueries {
    val adapters: IssueColumnAdapters
    val extraAdapters: Any
}

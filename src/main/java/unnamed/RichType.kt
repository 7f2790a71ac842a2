/*
 * GraphQL enum; UNKNOWN__ is Apollo's fallback entry for server values this client does not know.
 */
package unnamed

/** Content format filter value of RichList. */
enum class RichType(val rawValue: String) {
    RICH("RICH"),
    UNKNOWN__("UNKNOWN__"),
}

/*
 * Enum of the filter's values, each holding the raw string written for it.
 */
package unnamed

/** Document type filter value of SectionList. */
enum class SectionType(val rawValue: String) {
    ARTICLE("ARTICLE"),
    UNKNOWN__("UNKNOWN__"),
}

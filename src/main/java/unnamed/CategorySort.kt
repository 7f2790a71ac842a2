/*
 * Content sort values; UNKNOWN__ covers any server value not listed here.
 */
package unnamed

/** The content API's "most read" ranking period for content lists. */
@Suppress("EnumEntryName")
enum class CategorySort(val rawValue: String) {
    mostreadWeek("mostreadWeek"),
    UNKNOWN__("UNKNOWN__"),
}

package unnamed

/**
 * Enum values of the content API used by the queries: the brand (HBR) and the content formats.
 * UNKNOWN__ stands for a value this build does not know.
 */
enum class ContentTypeEnum(val rawValue: String) {
    HBR("HBR"),
    RICH("RICH"),
    SLIDESHOW("SLIDESHOW"),
    UNKNOWN__("UNKNOWN__"),
}

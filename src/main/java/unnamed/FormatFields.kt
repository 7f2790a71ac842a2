/*
 * numberField is a static constant naming the day-of-month field.
 */
package unnamed

/** The fields that date formats write. */
object FormatFields {
    @JvmField
    val numberField: Any = "dayOfMonth"
}

/*
 * Converts dates with offsets to and from ISO text, keeping the offset so a round trip gives back
 * the same instant and offset.
 */
package unnamed

import app.cash.sqldelight.ColumnAdapter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Column adapter of dates, stored as ISO-8601 text. */
class DateAdapter(val kind: Int = 0) : ColumnAdapter<OffsetDateTime, String> {
    /**
     * Text without an offset, such as 2020-01-02T03:04:05, throws DateTimeParseException.
     */
    override fun decode(databaseValue: String): OffsetDateTime = OffsetDateTime.parse(databaseValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    override fun encode(value: OffsetDateTime): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value)
}

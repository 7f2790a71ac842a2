/*
 * Both offset formats, ISO and four-digit, are built on first read rather than when the class
 * loads.
 */
package unnamed

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormat

/** The offset formats that date-time formats build on. */
object LiteralHolder {
    @JvmField
    val isoOffset: Lazy<DateTimeFormat<UtcOffset>> = lazy { UtcOffset.Formats.ISO }

    @JvmField
    val fourDigitOffset: Lazy<DateTimeFormat<UtcOffset>> = lazy { UtcOffset.Formats.FOUR_DIGITS }
}

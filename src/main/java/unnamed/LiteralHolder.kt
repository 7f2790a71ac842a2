package unnamed

import kotlinx.datetime.UtcOffset

/** The offset formats that date-time formats build on. */
object LiteralHolder {
    @JvmField
    val isoOffset: Lazy<OffsetFormat> = lazy { UtcOffset.Formats.ISO }

    @JvmField
    val fourDigitOffset: Lazy<OffsetFormat> = lazy { UtcOffset.Formats.FOUR_DIGITS }
}

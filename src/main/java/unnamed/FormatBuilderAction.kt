/*
 * Holds numbered building steps for kotlinx-datetime formats, so each step can be passed wherever
 * the format DSL takes a builder block, such as alternativeParsing and optional. invoke chooses
 * the builder type from the index range and casts the argument, then the matching applyTo method
 * appends that step's fields and literals. Larger formats are assembled from smaller steps: ISO
 * date-time with offset, RFC 1123, ISO date, basic date, ISO date-time, ISO time and ISO offset
 * each refer to other constants here. An index whose range does not match the builder passed in
 * fails the cast.
 */
package unnamed

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

class FormatBuilderAction(val index: Int) : (Any?) -> Unit {
  /**
   * The index ranges in invoke must agree with the when cases of each applyTo method; the else
   * branch of each method doubles as the case for its highest composite index.
   */
  companion object {
    val TIME_LITERAL_T = FormatBuilderAction(0)
    val TIME_LITERAL_UPPER_T = FormatBuilderAction(1)
    val OFFSET_DATE_PART = FormatBuilderAction(2)
    val TIME_ZONE_PART = FormatBuilderAction(3)

    val ISO_OFFSET_PART = FormatBuilderAction(4)
    val ISO_DATE_TIME_OFFSET = FormatBuilderAction(5)
    val NO_DAY_OF_WEEK = FormatBuilderAction(6)
    val DAY_OF_WEEK_PART = FormatBuilderAction(7)
    val OPTIONAL_SECOND = FormatBuilderAction(8)
    val UT_LITERAL = FormatBuilderAction(9)
    val Z_LITERAL = FormatBuilderAction(10)
    val OPTIONAL_FOUR_DIGIT_OFFSET = FormatBuilderAction(11)
    val GMT_PART = FormatBuilderAction(12)
    val RFC_1123 = FormatBuilderAction(13)
    val ISO_DATE = FormatBuilderAction(14)
    val ISO_BASIC_DATE = FormatBuilderAction(15)
    val DATE_TIME_LITERAL_T = FormatBuilderAction(16)
    val DATE_TIME_LITERAL_UPPER_T = FormatBuilderAction(17)
    val ISO_DATE_TIME = FormatBuilderAction(18)
    val NO_SECONDS = FormatBuilderAction(19)
    val OPTIONAL_FRACTION = FormatBuilderAction(20)
    val SECONDS_PART = FormatBuilderAction(21)
    val ISO_TIME = FormatBuilderAction(22)
    val FOUR_DIGIT_OFFSET = FormatBuilderAction(23)
    val LOWER_Z = FormatBuilderAction(24)
    val OPTIONAL_OFFSET_SECONDS = FormatBuilderAction(25)
    val OFFSET_TIME_PART = FormatBuilderAction(26)
    val UPPER_Z_OR_OFFSET = FormatBuilderAction(27)
    val ISO_OFFSET = FormatBuilderAction(28)
    val LOWER_Z_ALTERNATIVE = FormatBuilderAction(29)
  }

  fun applyToComponents(builder: DateTimeFormatBuilder.WithDateTimeComponents) {
    when (index) {
      0 -> {
        builder.char('t')
      }

      1 -> {
        builder.char('T')
      }

      2 -> {
        builder.char('.')
        builder.secondFraction()
      }

      3 -> {
        builder.offsetHours()
      }

      4 -> {
        val value = LiteralHolder.isoOffset.value
        // Only a held value that is a format is appended; anything else adds nothing to the
        // builder.
        if (value is DateTimeFormat<UtcOffset>) {
          builder.offset(value)
        }
      }

      5 -> {
        builder.date(OffsetHolders.isoDate.value)
        // Formatting always writes T; parsing also accepts t.
        builder.alternativeParsing(TIME_LITERAL_T, primaryFormat = TIME_LITERAL_UPPER_T)
        builder.hour()
        builder.char(':')
        builder.minute()
        builder.char(':')
        builder.second()
        // optional with an empty fallback drops the dot and fraction on output when the fraction
        // is zero, and makes them optional on input.
        builder.optional("", OFFSET_DATE_PART)
        // Formatting uses the held ISO offset format; parsing also accepts an hours-only offset.
        builder.alternativeParsing(TIME_ZONE_PART, primaryFormat = ISO_OFFSET_PART)
      }

      6 -> {
        // the day of week may be left out
      }

      7 -> {
        builder.dayOfWeek(DayOfWeekNames.ENGLISH_ABBREVIATED)
        builder.chars(", ")
      }

      8 -> {
        builder.char(':')
        builder.second()
      }

      9 -> {
        builder.chars("UT")
      }

      10 -> {
        builder.chars("Z")
      }

      11 -> {
        val value = LiteralHolder.fourDigitOffset.value
        if (value is DateTimeFormat<UtcOffset>) {
          builder.offset(value)
        }
      }

      12 -> {
        builder.optional("GMT", OPTIONAL_FOUR_DIGIT_OFFSET)
      }

      else -> {
        // Index 13 lands here: formatting writes the abbreviated English weekday and a comma,
        // while parsing also accepts input that starts directly with the day of month.
        builder.alternativeParsing(NO_DAY_OF_WEEK, primaryFormat = DAY_OF_WEEK_PART)
        // Unpadded day, so day 5 prints as 5, not 05.
        builder.dayOfMonth(Padding.NONE)
        builder.char(' ')
        builder.monthName(MonthNames.ENGLISH_ABBREVIATED)
        builder.char(' ')
        builder.year()
        builder.char(' ')
        builder.hour()
        builder.char(':')
        builder.minute()
        // Seconds are left out on output when zero, giving 11:05 rather than 11:05:00, and are
        // optional on input.
        builder.optional("", OPTIONAL_SECOND)
        builder.chars(" ")
        // A zero offset prints GMT and other offsets use the format held in
        // LiteralHolder.fourDigitOffset; parsing also accepts UT and Z.
        builder.alternativeParsing(UT_LITERAL, Z_LITERAL, primaryFormat = GMT_PART)
      }
    }
  }

  fun applyToDate(builder: DateTimeFormatBuilder.WithDate) {
    when (index) {
      // Year 2021, month 3, day 5 gives 2021-03-05.
      14 -> {
        builder.year()
        builder.char('-')
        builder.monthNumber(Padding.ZERO)
        builder.char('-')
        builder.dayOfMonth(Padding.ZERO)
      }

      else -> {
        // Index 15 lands here with no separators, so the same date gives 20210305.
        builder.year()
        builder.monthNumber(Padding.ZERO)
        builder.dayOfMonth(Padding.ZERO)
      }
    }
  }

  fun applyToDateTime(builder: DateTimeFormatBuilder.WithDateTime) {
    when (index) {
      16 -> {
        builder.char('t')
      }

      17 -> {
        builder.char('T')
      }

      else -> {
        // Index 18: ISO date, then T (t also accepted when parsing), then the held ISO time
        // format.
        builder.date(OffsetHolders.isoDate.value)
        builder.alternativeParsing(DATE_TIME_LITERAL_T, primaryFormat = DATE_TIME_LITERAL_UPPER_T)
        builder.time(OffsetHolder.isoTime.value)
      }
    }
  }

  fun applyToTime(builder: DateTimeFormatBuilder.WithTime) {
    when (index) {
      19 -> {
        // the seconds may be left out
      }

      20 -> {
        builder.char('.')
        builder.secondFraction()
      }

      21 -> {
        builder.char(':')
        builder.second()
        // The fraction is written only when it is non-zero.
        builder.optional("", OPTIONAL_FRACTION)
      }

      else -> {
        builder.hour()
        builder.char(':')
        builder.minute()
        // Index 22 lands here: formatting always writes seconds, while parsing also accepts hh:mm
        // alone.
        builder.alternativeParsing(NO_SECONDS, primaryFormat = SECONDS_PART)
      }
    }
  }

  fun applyToOffset(builder: DateTimeFormatBuilder.WithUtcOffset) {
    when (index) {
      23 -> {
        builder.offsetHours()
        builder.offsetMinutesOfHour()
      }

      24 -> {
        builder.chars("z")
      }

      25 -> {
        builder.char(':')
        // Offset seconds are zero-padded to two digits.
        builder.offsetSecondsOfMinute(Padding.ZERO)
      }

      26 -> {
        builder.offsetHours()
        builder.char(':')
        builder.offsetMinutesOfHour()
        // Offset seconds appear only when non-zero, so +05:30 stays +05:30 while +05:30:15 keeps
        // its seconds.
        builder.optional("", OPTIONAL_OFFSET_SECONDS)
      }

      27 -> {
        // A zero offset prints Z instead of the numeric form.
        builder.optional("Z", OFFSET_TIME_PART)
      }

      28 -> {
        // Parsing also accepts a lowercase z.
        builder.alternativeParsing(LOWER_Z, primaryFormat = UPPER_Z_OR_OFFSET)
      }

      else -> {
        // Index 29 and any unlisted index from 23 up land here, producing the same literal as 24.
        builder.chars("z")
      }
    }
  }

  /**
   * The argument is cast, not checked, so a builder that does not implement the expected interface
   * throws ClassCastException.
   */
  override fun invoke(formatBuilderParameterized: Any?) {
    when (index) {
      0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> applyToComponents(formatBuilderParameterized as DateTimeFormatBuilder.WithDateTimeComponents)
      14, 15 -> applyToDate(formatBuilderParameterized as DateTimeFormatBuilder.WithDate)
      16, 17, 18 -> applyToDateTime(formatBuilderParameterized as DateTimeFormatBuilder.WithDateTime)
      19, 20, 21, 22 -> applyToTime(formatBuilderParameterized as DateTimeFormatBuilder.WithTime)
      else -> applyToOffset(formatBuilderParameterized as DateTimeFormatBuilder.WithUtcOffset)
    }
  }
}

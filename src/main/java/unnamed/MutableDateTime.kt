/*
 * Combines a date part and a time part into one set of date and time fields. Each property has no
 * storage of its own and reads or writes straight through to date or time. A change made here is
 * therefore seen by any other holder of the same part objects. copy builds a new instance from
 * copies of each part instead of sharing them.
 */
package unnamed

import kotlinx.datetime.format.AmPmMarker

public class MutableDateTime(
  public val date: MutableDate,
  public val time: MutableTime,
) : DateFields, TimeFields, Copyable {
  // ---------------------------------------------------------------------------------------------
  //  Date
  // ---------------------------------------------------------------------------------------------

  override var year: Int?
    get() = date.year
    set(value) {
      date.year = value
    }

  override var month: Int?
    get() = date.month
    set(value) {
      date.month = value
    }

  override var dayOfMonth: Int?
    get() = date.dayOfMonth
    set(value) {
      date.dayOfMonth = value
    }

  override var dayOfWeek: Int?
    get() = date.dayOfWeek
    set(value) {
      date.dayOfWeek = value
    }

  // ---------------------------------------------------------------------------------------------
  //  Time
  // ---------------------------------------------------------------------------------------------

  override var hour: Int?
    get() = time.hour
    set(value) {
      time.hour = value
    }

  override var hourOfAmPm: Int?
    get() = time.hourOfAmPm
    set(value) {
      time.hourOfAmPm = value
    }

  override var amPm: AmPmMarker?
    get() = time.amPm
    set(value) {
      time.amPm = value
    }

  override var minute: Int?
    get() = time.minute
    set(value) {
      time.minute = value
    }

  override var second: Int?
    get() = time.second
    set(value) {
      time.second = value
    }

  override var fraction: FractionValue?
    get() = time.fraction
    set(value) {
      time.fraction = value
    }

  /**
   * How separate the two instances stay depends on the copy methods of the date and time parts.
   */
  override fun copy(): MutableDateTime =
    MutableDateTime(
      date = date.copy(),
      time = time.copy(),
    )
}

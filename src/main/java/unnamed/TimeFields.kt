/*
 * Lets a parser fill a 24-hour hour or a 12-hour hour with its marker, plus the smaller parts.
 */
package unnamed

import kotlinx.datetime.format.AmPmMarker

/** Time fields being parsed; null where not set yet. */
interface TimeFields {
    var hour: Int?
    var hourOfAmPm: Int?
    var amPm: AmPmMarker?
    var minute: Int?
    var second: Int?
    var fraction: FractionValue?
}

/*
 * All six fields start null until a parser sets them. copy gives a new holder with the same
 * values, and fraction is the same reference in both.
 */
package unnamed

import kotlinx.datetime.format.AmPmMarker

/** Time fields that a parser fills in. */
class MutableTime(
    override var hour: Int? = null,
    override var hourOfAmPm: Int? = null,
    override var amPm: AmPmMarker? = null,
    override var minute: Int? = null,
    override var second: Int? = null,
    override var fraction: FractionValue? = null,
) : TimeFields, Copyable {
    override fun copy(): MutableTime = MutableTime(hour, hourOfAmPm, amPm, minute, second, fraction)
}

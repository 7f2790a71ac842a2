/*
 * copy gives a separate holder with the same values, so later writes by a parser to one holder
 * leave the other unchanged.
 */
package unnamed

/** Date fields that a parser fills in. */
class MutableDate(
    override var year: Int? = null,
    override var month: Int? = null,
    override var dayOfMonth: Int? = null,
    override var dayOfWeek: Int? = null,
) : DateFields, Copyable {
    override fun copy(): MutableDate = MutableDate(year, month, dayOfMonth, dayOfWeek)
}

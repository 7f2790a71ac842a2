/*
 * Mutable date parts; a parser fills them in, and a null shows which are still missing.
 */
package unnamed

/** Date fields being parsed; null where not set yet. */
interface DateFields {
    var year: Int?
    var month: Int?
    var dayOfMonth: Int?
    var dayOfWeek: Int?
}

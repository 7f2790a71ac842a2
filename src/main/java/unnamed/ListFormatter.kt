/*
 * Writes into the caller's builder, so earlier text stays. For example, 'x=' with [1, 2] and ']'
 * gives 'x=1, 2]'.
 */
package unnamed

object ListFormatter {
    /** Appends the items separated by ", " and then [end]; gives the whole text. */
    @JvmStatic
    fun format(sb: StringBuilder, items: List<*>, end: Char): String {
        items.joinTo(sb, ", ")
        sb.append(end)
        return sb.toString()
    }
}

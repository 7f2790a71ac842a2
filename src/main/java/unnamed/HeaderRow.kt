/*
 * A list row that carries its index and size.
 */
package unnamed

class HeaderRow(val index: Int, val size: Int) : ListItem(1001)

/*
 * A placeholder row for a page being loaded, always of list view type 0.
 */
package unnamed

class LoadingRow(val page: Int) : ListItem(0)

/*
 * Exposes only the number of paged items that a grid lays out.
 */
package unnamed

/** Paged items as a grid reads them. */
interface PagedItems {
    fun itemCount(): Int
}

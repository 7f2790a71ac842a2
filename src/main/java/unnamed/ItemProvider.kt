/*
 * Reports how many items there are; implementations supply the count.
 */
package unnamed

interface ItemProvider {
    fun itemCount(): Int
}

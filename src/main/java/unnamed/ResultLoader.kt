/*
 * Fun interface, so a suspend lambda can stand in for it.
 */
package unnamed

/** Loads one result, which may be null. */
fun interface ResultLoader {
    suspend fun load(): Any?
}

/*
 * Either focus coordinate may be null on its own.
 */
package unnamed

/** A focus point of a picture, in relative coordinates; either may be unknown. */
interface Point {
    val x: Double?
    val y: Double?
}

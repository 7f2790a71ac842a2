/*
 * Both functions return their input unchanged, so an input of 300 gives an offset of 300.
 */
package unnamed

/** The image overlay slides in from below and out downwards. */
object OverlayTransitions {
    val enterOffset: (Int) -> Int = { it }
    val exitOffset: (Int) -> Int = { it }
}

/*
 * value is one Any created once, so callers recognise the marker by reference identity.
 */
package unnamed

/** Stands for null in a channel that cannot carry null. */
object NullMarker {
    val value = Any()
}

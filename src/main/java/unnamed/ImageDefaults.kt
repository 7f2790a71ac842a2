/*
 * Holds the default painter transform for images.
 */
package unnamed

object ImageDefaults {
    val defaultTransform = PainterTransforms.DEFAULT
}

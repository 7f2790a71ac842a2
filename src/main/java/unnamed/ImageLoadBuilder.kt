/*
 * Holds an image view's source, which is null until set.
 */
package unnamed

/** The request an image view loads: its source. */
class ImageLoadBuilder {
    var source: Any? = null
}

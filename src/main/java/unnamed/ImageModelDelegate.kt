/*
 * Compares image models with ==, so equal models count as one request.
 */
package unnamed

/** Coil's equality delegate for image models: two models are the same request when they are equal. */
class ImageModelDelegate {
    fun equals(self: Any?, other: Any?): Boolean = self == other
}

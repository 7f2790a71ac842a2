/*
 * All three values are nullable, so users must handle a picture that lacks any of them.
 */
package unnamed

/** A media's picture: its url, the url template to resize it and its ratio. */
interface MediaContent {
    val url: String?
    val urlTemplate: String?
    val ratio: Double?
}

/*
 * The contract for content with a picture, which also gives its ratio, focus point and resizer.
 */
package unnamed

/** Content that carries a picture, as a plain url and a resizable url template. */
interface PictureHolder {
    val picUrl: String?
    val picUrlTemplate: String?
    val ratio: Float?
    val focusPoint: FocusPoint?
    val resizer: Resizer
    /**
     * Compares this picture with another holder's; the argument may be null.
     */
    fun isSamePicture(pictureContent: PictureHolder?): Boolean
    fun isValidPicture(): Boolean
}

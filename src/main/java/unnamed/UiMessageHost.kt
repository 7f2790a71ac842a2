/*
 * A screen displays user messages and reports whether it is top-level.
 */
package unnamed

/** A screen that shows the app's messages. */
interface UiMessageHost {
    fun showMessage(message: UiMessage, data: UiMessageData)

    /** A top-level screen shows its messages above the bottom navigation. */
    fun isTopLevelScreen(): Boolean
}

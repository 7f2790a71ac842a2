package unnamed

/** The share menu's action. */
class ShareAction(val content: ShareContent)

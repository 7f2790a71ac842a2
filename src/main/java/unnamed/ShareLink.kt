package unnamed

/** A link to share, to a deep link's target. */
class ShareLink(val target: DeepLinkTarget)

package unnamed

/** Handles the app's links that it knows. */
interface DeepLinkHandler

package unnamed

/** The kinds of content a renderer is registered for. */
enum class ContentType { Picture, NO_ADS, PAID_CONTENT }

package unnamed

/** The video hosts the app plays. */
enum class VideoProvider { Dailymotion }

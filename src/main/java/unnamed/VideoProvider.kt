package unnamed

/** Who hosts a video. */
enum class VideoProvider { Dailymotion }

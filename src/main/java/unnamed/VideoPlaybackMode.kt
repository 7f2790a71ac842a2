package unnamed

/** Whether a video starts by itself. */
enum class VideoPlaybackMode { ENABLE_BY_DEFAULT, DISABLE_BY_DEFAULT }

package unnamed

/** A video player setting (autoplay, sound); the order is the stored ordinal that the player reads. */
enum class VideoPlaybackMode { DISABLE_BY_DEFAULT, ENABLE_BY_DEFAULT, ALWAYS_ENABLED }

package unnamed

/** Where a video or ad is in its playback. */
enum class PlayState { STARTED, PAUSED, ENDED }

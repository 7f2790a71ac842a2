package unnamed

/** A news video. */
class VideoDto(val url: String?)

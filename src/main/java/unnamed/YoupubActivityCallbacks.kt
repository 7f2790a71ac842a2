package unnamed

typealias YoupubActivityCallbacks = VideoPlayerHost

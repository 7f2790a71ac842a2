package unnamed

typealias VideoPlayer = VideoPlayerView

package unnamed

typealias VideoPlayerController = VideoPlayerHelper

package unnamed

typealias NewsDetailState = NewsDetailContentState

package unnamed

typealias NewsReference = NewsContent

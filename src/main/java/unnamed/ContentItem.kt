package unnamed

typealias ContentItem = NewsContent

package unnamed

typealias LazyHolder = Lazy<Any?>

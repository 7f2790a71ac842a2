package unnamed

typealias ContextHolder = ContextModule

package unnamed

typealias SourceIdInterceptor = HeaderInterceptor

package unnamed

typealias Cache = okhttp3.Cache

package unnamed

typealias RequestCacheHeaders = com.apollographql.apollo.cache.normalized.api.CacheHeaders

package unnamed

typealias CacheRecord = com.apollographql.apollo.cache.normalized.api.Record

package unnamed

typealias MoshiBuilder = com.squareup.moshi.Moshi.Builder

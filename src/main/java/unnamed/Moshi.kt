package unnamed

typealias Moshi = com.squareup.moshi.Moshi

package unnamed

typealias JsonMapper = com.squareup.moshi.Moshi

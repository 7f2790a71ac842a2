package unnamed

typealias ScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters

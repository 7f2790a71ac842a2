package unnamed

typealias ResponseReader = com.apollographql.apollo.api.json.JsonReader

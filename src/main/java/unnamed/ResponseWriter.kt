package unnamed

typealias ResponseWriter = com.apollographql.apollo.api.json.JsonWriter

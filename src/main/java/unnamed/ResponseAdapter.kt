package unnamed

/** Apollo's adapter of a response's data, as the generated adapters name it. */
typealias ResponseAdapter<T> = com.apollographql.apollo.api.Adapter<T>

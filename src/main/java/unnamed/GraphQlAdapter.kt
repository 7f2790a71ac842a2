package unnamed

typealias GraphQlAdapter<T> = com.apollographql.apollo.api.Adapter<T>

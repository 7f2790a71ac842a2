package unnamed

typealias OperationRequest = com.apollographql.apollo.api.ApolloRequest<*>

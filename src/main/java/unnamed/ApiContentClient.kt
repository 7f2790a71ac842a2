package unnamed

import com.apollographql.apollo.ApolloClient

/** The clients built by [Api.client] for the content API. */
class ApiContentClient(val apolloClient: ApolloClient)

package unnamed

// Stand-in for the account SDK's connector API, on the client's store and GraphQL client.
class ConnectorApi(val store: ClientStore, val graphClient: GraphClient)

package unnamed

// Stand-in for the account SDK's services: its GraphQL client, built on first use.
class ApiServices(val graphClient: Lazy<GraphClient>)

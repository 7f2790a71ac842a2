package unnamed

// Stand-in for the account SDK's GraphQL client of the account API at [url].
class GraphClient(val url: String, val appId: String)

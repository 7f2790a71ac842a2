package unnamed

/** Where the content service fetches its content: the GraphQL endpoint. */
class ServiceModule(val contentUrl: String)

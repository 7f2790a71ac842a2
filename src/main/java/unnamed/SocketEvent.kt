package unnamed

/** An event of a GraphQL operation over a web socket (Apollo keeps its own internal). */
interface SocketEvent

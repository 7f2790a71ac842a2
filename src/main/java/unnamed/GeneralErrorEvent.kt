package unnamed

/** An error of the connection, not of one operation. */
class GeneralErrorEvent(val payload: Map<String, Any?>?) : SocketEvent

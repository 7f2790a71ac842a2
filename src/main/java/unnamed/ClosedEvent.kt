package unnamed

/** The web socket closed. */
object ClosedEvent : SocketEvent

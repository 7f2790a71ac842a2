package unnamed

/** The server completed the operation. */
object CompleteEvent : SocketEvent

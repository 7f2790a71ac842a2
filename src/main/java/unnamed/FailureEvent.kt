package unnamed

/** The operation failed; the event is passed on, and collection ends. */
class FailureEvent(val payload: Map<String, Any?>?) : SocketEvent

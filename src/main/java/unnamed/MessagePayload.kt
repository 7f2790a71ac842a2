package unnamed

/** A GraphQL answer that carries only a message. */
data class MessagePayload(val message: String?)

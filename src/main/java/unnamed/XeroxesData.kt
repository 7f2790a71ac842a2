package unnamed

/** The inner answer of a "response" object: only a message (read by MessageAdapter). */
typealias XeroxesData = MessagePayload

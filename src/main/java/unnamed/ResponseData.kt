package unnamed

/** A GraphQL object whose "response" field carries a message ([ResponseDataAdapter] reads it). */
data class ResponseData(val response: MessagePayload?)

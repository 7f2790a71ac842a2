package unnamed

/** A GraphQL object whose "response" field carries a message ([ResponseAdapter2] reads it). */
data class ResponseData(val response: MessagePayload?)

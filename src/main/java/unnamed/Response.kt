package unnamed

/** A GraphQL answer with one "response" object ([ResponseFieldAdapter] reads it). */
data class Response(val response: ResponseData?)

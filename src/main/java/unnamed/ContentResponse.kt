package unnamed

/** One answer of the content API: a list of contents or a slideshow. */
data class ContentResponse(
    /** True when the call came back with a response. */
    val sameVersion: Boolean,
    /** The first GraphQL error's message. */
    val errorMessage: String?,
    val data: Any?,
)

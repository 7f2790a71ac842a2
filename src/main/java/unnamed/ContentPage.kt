package unnamed

/** One page from the content API: a home or an article detail. */
data class ContentPage(
    /** True when the call came back with a response. */
    val sameVersion: Boolean,
    val fromCache: Boolean,
    val cursor: String?,
    /** The first GraphQL error's message. */
    val errorMessage: String?,
    /** Id of the home or article. */
    val id: String?,
    val data: Any?,
)

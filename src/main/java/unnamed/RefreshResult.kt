package unnamed

/** What Facebook's token refresh answered (private in the SDK, which refreshes its token). */
class RefreshResult(
    val accessToken: String?,
    val expiresAt: Int,
    val expiresIn: Int,
    val dataAccessExpiration: Long?,
    val graphDomain: String?,
)

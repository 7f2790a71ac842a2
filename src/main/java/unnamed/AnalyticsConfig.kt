package unnamed

/** Configuration of the Mediarithmics analytics client: credentials, optional profile fields, sync paging. */
class AnalyticsConfig(
    val secretKey: String,
    val keyId: String,
    val appId: String,
    val datamartId: String,
    val accountType: String?,
    val zipcode: String?,
    val email: String?,
    val premium: Boolean,
    val pageSize: Int,
)

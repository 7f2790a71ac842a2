package unnamed

/** Builds the ad requests for the account [adAccountId]. */
class AdRequestFactory(val adAccountId: String)

package unnamed

/** The place the paywall was opened from. */
enum class PaywallOrigin { ARTICLE_NAV_BAR, ARTICLE_BODY }

package unnamed

/** The paywall's analytics. */
interface PaywallAnalytics

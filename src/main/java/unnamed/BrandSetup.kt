/*
 * Only utmSource must be supplied. Both premium checks default to enablePremiumFeatures, so
 * overriding that property alone switches them together.
 */
package unnamed

/** The brand this build of the app is made for. */
interface BrandSetup {
    /** Sent as utm_source on the urls the app shares. */
    val utmSource: String

    /** Whether this brand sells subscriptions: paid articles, the paywall and its menu item. */
    val enablePremiumFeatures: Boolean
        get() = false

    val isPremiumFeatureAvailable: Boolean
        get() = enablePremiumFeatures

    fun isPaywallEnabled(): Boolean = enablePremiumFeatures
}

/*
 * Exposes the brand id that premium checks go by.
 */
package unnamed

/** Tells which brand's premium features apply. */
interface PremiumFeatureChecker {
    val brandId: String
}

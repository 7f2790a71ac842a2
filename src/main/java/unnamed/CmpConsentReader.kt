/*
 * A ConsentReader that also exposes the CMP state and an optional TCF consent string.
 */
package unnamed

/** A consent reader backed by the consent platform (CMP): its state and its IAB TCF consent string. */
interface CmpConsentReader : ConsentReader {
    val consentState: CmpConsentState
    val consentString: String?
}

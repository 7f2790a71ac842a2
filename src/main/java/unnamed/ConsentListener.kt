package unnamed

/** Told each time the user's consent changes. */
interface ConsentListener {
    fun updateConsent(consent: Consent)
}

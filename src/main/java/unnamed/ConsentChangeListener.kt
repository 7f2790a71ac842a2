package unnamed

/** Told each time the user's consent changes. */
interface ConsentChangeListener {
    fun onConsentChanged(consent: Consent)
}

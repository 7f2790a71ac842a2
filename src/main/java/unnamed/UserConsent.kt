/*
 * Wraps a consent state as the analytics purpose; the secondary constructor wraps it directly.
 */
package unnamed

/** The consent a tracker is told about: here, for analytics. */
class UserConsent(val analyticsConsent: Purpose) {
    constructor(state: ConsentState) : this(Purpose(state))

    class Purpose(val state: ConsentState)
}

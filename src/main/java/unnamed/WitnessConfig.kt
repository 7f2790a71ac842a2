/*
 * Settings filled in before use. Reading consentReader or application before they are assigned
 * throws. The provider lists start empty and both flags start false.
 */
package unnamed

import android.app.Application

/** How the analytics manager is set up: its providers, the consent reader and its flags. */
class WitnessConfig {
    lateinit var consentReader: ConsentReader
    lateinit var application: Application
    var lazyAnalyticsProviders: List<Lazy<*>> = emptyList()
    var lazyTrackingProviders: List<Lazy<*>> = emptyList()
    var isDebug = false
    var isOptout = false
}

/*
 * Implementers give their event, or null when there is none to send.
 */
package unnamed

/** Something that carries an AppsFlyer event. */
interface AppsFlyerEventSender {
    fun appsFlyerEvent(): AppsFlyerEvent?
}

/*
 * Exposes the tracker, the consent source and optional user info for a consent choice.
 */
package unnamed

/** What the consent screen hands on once the user chose: the tracker, the consent source, the user. */
interface CaptureResult {
    val tracker: Any
    val consentSource: ConsentSource
    val userInfo: Any?
}

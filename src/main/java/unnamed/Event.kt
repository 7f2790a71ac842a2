/*
 * Events without data are singletons; GenericEvent carries a name, and PlayerWebErrorEvent a
 * message, player error and ad error, each of which may be null.
 */
package unnamed

/** An event of the provider's web player. */
sealed class Event

object VideoStartEvent : Event()
object VideoEndEvent : Event()
object PlayEvent : Event()
object PauseEvent : Event()
object AdPlayEvent : Event()
object AdPauseEvent : Event()
object AdEndEvent : Event()
object FullscreenToggleRequestedEvent : Event()
object PlaybackReadyEvent : Event()
data class GenericEvent(val name: String) : Event()
data class PlayerWebErrorEvent(val errorMessage: String?, val playerError: String?, val adError: String?) : Event()

/*
 * A closed set of player events. The events with no data are singletons compared by identity;
 * PlayerErrorEvent carries three optional messages, all null by default.
 */
package unnamed

/** What a video player tells its screen: play and pause of the video and its ads, its end, full screen, errors. */
sealed class VideoEvent

object VideoPlayingEvent : VideoEvent()
object VideoPausedEvent : VideoEvent()
object VideoEndedEvent : VideoEvent()
object AdPlayingEvent : VideoEvent()
object AdPausedEvent : VideoEvent()
object AdEndedEvent : VideoEvent()
object FullscreenEnterEvent : VideoEvent()
object FullscreenExitEvent : VideoEvent()
data class PlayerErrorEvent(val errorMessage: String? = null, val playerError: String? = null, val adError: String? = null) : VideoEvent()

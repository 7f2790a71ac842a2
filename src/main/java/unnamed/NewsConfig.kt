/*
 * Builds the player ids lazily, only once, and passes the same id for both fields.
 */
package unnamed

import com.telsanex.youpub.player.VideoPlayerIds

/** The news screens' configuration: the video player's ids. */
class NewsConfig(private val playerId: String) {
    val playerIdsLazy: Lazy<VideoPlayerIds> = lazy { VideoPlayerIds(playerId, playerId) }
}

package unnamed

import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions

/** What a player is to play: the video and how. */
data class PlayerTarget(val video: VideoData, val options: VideoPlayerOptions)

package unnamed

import com.telsanex.youpub.player.VideoPlayerOptions

/** Whether the video starts by itself. */
fun VideoPlayerOptions.isAutoplayEnabled(): Boolean = autoPlaySetting != VideoPlaybackMode.DISABLE_BY_DEFAULT

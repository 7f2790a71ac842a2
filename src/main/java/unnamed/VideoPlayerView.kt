/*
 * A video player that moves between host containers: set or clear its parent, load a video with
 * its options, pause it, and report its provider.
 */
package unnamed

import android.view.ViewGroup
import com.telsanex.youpub.player.VideoData
import com.telsanex.youpub.player.VideoPlayerOptions

/** A video player, shown inside the container given. */
interface VideoPlayerView {
    val provider: VideoProvider
    fun setParentContainer(newParentContainer: ViewGroup)
    fun clearParentContainer()
    fun updateVideo(video: VideoData, options: VideoPlayerOptions)
    fun pauseContent()
}

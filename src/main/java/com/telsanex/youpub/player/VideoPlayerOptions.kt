/*
 * Parcels the video player's settings, nesting the player ids and the preroll config so that one
 * parcel carries the whole configuration.
 */
package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable
import com.telsanex.youpub.ads.PrerollConfig
import unnamed.ParcelCreator
import unnamed.VideoPlaybackMode

/** How the video player plays: its ids, autoplay and sound settings, screen mode and preroll ad. Read back by ParcelCreator(20). */
data class VideoPlayerOptions(
    val playerIds: VideoPlayerIds?,
    val autoPlaySetting: VideoPlaybackMode,
    val soundSetting: VideoPlaybackMode,
    val directInFullScreen: Boolean,
    val isHeaderIntegration: Boolean,
    val isLooping: Boolean,
    val adsConfig: PrerollConfig?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order is a flag and playerIds, the two modes by enum name, the three booleans as 1 or 0,
     * then a flag and adsConfig. Example: null ids and no ads write 0, two names, three ints and
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (playerIds == null) parcel.writeInt(0) else { parcel.writeInt(1); playerIds.writeToParcel(parcel, flags) }
        parcel.writeString(autoPlaySetting.name)
        parcel.writeString(soundSetting.name)
        parcel.writeInt(if (directInFullScreen) 1 else 0)
        parcel.writeInt(if (isHeaderIntegration) 1 else 0)
        parcel.writeInt(if (isLooping) 1 else 0)
        if (adsConfig == null) parcel.writeInt(0) else { parcel.writeInt(1); adsConfig.writeToParcel(parcel, flags) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(20) as Parcelable.Creator<VideoPlayerOptions>
    }
}

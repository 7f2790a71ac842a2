package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable
import unnamed.VideoPlaybackMode

/**
 * How a video plays: autoplay on mobile data and on wifi, straight in full screen, with its
 * controls, in the article's header, with the sound setting and the ads to show.
 */
data class VideoPlayerOptions(
    val playerIds: VideoPlayerIds,
    val playbackModeWhenMobile: VideoPlaybackMode,
    val playbackModeWhenWifiOn: VideoPlaybackMode,
    val directInFullScreen: Boolean,
    val showControls: Boolean,
    val isHeaderIntegration: Boolean,
    val adsConfig: AdsConfig?,
    val soundSetting: SoundSetting = SoundSetting.OFF_UNLESS_ENABLED,
) : Parcelable {
    /** 0: muted unless the user turned sound on; 1: sound unless turned off; 2: always sound. */
    enum class SoundSetting { OFF_UNLESS_ENABLED, ON_UNLESS_DISABLED, ALWAYS_ON }

    data class AdsConfig(val adUnit: String, val userData: UserData?, val trackingData: TrackingData?)

    data class UserData(val isPremium: Boolean, val uuid: String?, val isConsentGranted: Boolean)

    data class TrackingData(val pageHitID: String?, val pmVisibility: String?, val contentUrl: String?)

    /** Whether the video starts by itself on some network. */
    fun isAutoplayEnabled(): Boolean =
        playbackModeWhenWifiOn == VideoPlaybackMode.ENABLE_BY_DEFAULT || playbackModeWhenMobile == VideoPlaybackMode.ENABLE_BY_DEFAULT

    override fun describeContents(): Int = 0

    /** The ads config stays in the process: it is not written. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerIds.playerId)
        parcel.writeString(playbackModeWhenMobile.name)
        parcel.writeString(playbackModeWhenWifiOn.name)
        parcel.writeInt(if (directInFullScreen) 1 else 0)
        parcel.writeInt(if (showControls) 1 else 0)
        parcel.writeInt(if (isHeaderIntegration) 1 else 0)
        parcel.writeString(soundSetting.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoPlayerOptions> {
            override fun createFromParcel(parcel: Parcel) = VideoPlayerOptions(
                VideoPlayerIds(parcel.readString()!!), VideoPlaybackMode.valueOf(parcel.readString()!!),
                VideoPlaybackMode.valueOf(parcel.readString()!!), parcel.readInt() == 1, parcel.readInt() == 1,
                parcel.readInt() == 1, null, SoundSetting.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<VideoPlayerOptions?> = arrayOfNulls(size)
        }
    }
}

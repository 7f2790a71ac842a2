package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable
import unnamed.VideoProvider

/** A video to play: its id at its provider. */
data class VideoData(val id: String, val provider: VideoProvider) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(provider.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoData> {
            override fun createFromParcel(parcel: Parcel) = VideoData(parcel.readString()!!, VideoProvider.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<VideoData?> = arrayOfNulls(size)
        }
    }
}

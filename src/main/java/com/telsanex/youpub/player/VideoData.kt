/*
 * Parcels a video's id with its provider.
 */
package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator
import unnamed.VideoProvider

/** A video to play: its id at its provider. Read back by ParcelCreator(18). */
data class VideoData(
    val id: String?,
    val provider: VideoProvider,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The provider goes by enum name, so the reader maps it back by name, and a renamed
        // constant can no longer be read.
        parcel.writeString(provider.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(18) as Parcelable.Creator<VideoData>
    }
}

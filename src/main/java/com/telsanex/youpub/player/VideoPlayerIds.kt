/*
 * Parcels the two player ids used with autoplay on and off.
 */
package com.telsanex.youpub.player

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** The player ids with autoplay on and off. Read back by ParcelCreator(19). */
data class VideoPlayerIds(
    val autoplayOn: String?,
    val autoplayOff: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Written inline by VideoPlayerOptions, so autoplayOn and then autoplayOff also sit inside its
     * parcel in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoplayOn)
        parcel.writeString(autoplayOff)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(19) as Parcelable.Creator<VideoPlayerIds>
    }
}

/*
 * Parcels the page data for the video preroll ad as three strings.
 */
package com.telsanex.youpub.ads

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** The page data that the video preroll ad sends. Read back by ParcelCreator(16). */
data class PrerollTrackingData(
    val pageHitID: String?,
    val pmVisibility: String?,
    val contentUrl: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Written inline by PrerollConfig, so this order (pageHitID, pmVisibility, contentUrl) also
     * fixes how a PrerollConfig parcel is read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageHitID)
        parcel.writeString(pmVisibility)
        parcel.writeString(contentUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(16) as Parcelable.Creator<PrerollTrackingData>
    }
}

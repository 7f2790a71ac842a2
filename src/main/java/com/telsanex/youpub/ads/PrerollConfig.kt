/*
 * Parcels the video preroll ad settings, nesting its user and tracking data.
 */
package com.telsanex.youpub.ads

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** The video preroll ad's unit, with the user's and the page's data. Read back by ParcelCreator(15). */
data class PrerollConfig(
    val adUnit: String?,
    val userData: PrerollUserData?,
    val trackingData: PrerollTrackingData?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each nested object comes after a flag: 0 for null, or 1 followed by its own fields inline.
     * For example, no user data but tracking data writes adUnit, 0, 1, then three strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnit)
        if (userData == null) parcel.writeInt(0) else { parcel.writeInt(1); userData.writeToParcel(parcel, flags) }
        if (trackingData == null) parcel.writeInt(0) else { parcel.writeInt(1); trackingData.writeToParcel(parcel, flags) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(15) as Parcelable.Creator<PrerollConfig>
    }
}

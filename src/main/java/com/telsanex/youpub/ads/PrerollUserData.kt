/*
 * Parcels the user data for the video preroll ad.
 */
package com.telsanex.youpub.ads

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** The user data that the video preroll ad sends. Read back by ParcelCreator(17). */
data class PrerollUserData(
    val isPremium: Boolean,
    val uuid: String?,
    val isConsentGranted: Boolean?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isPremium goes as 1 or 0, before the uuid string.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeString(uuid)
        // The nullable consent takes one or two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (isConsentGranted == null) parcel.writeInt(0) else isConsentGranted.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(17) as Parcelable.Creator<PrerollUserData>
    }
}

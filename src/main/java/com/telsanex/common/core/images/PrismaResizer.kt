/*
 * Carries an image URL template through a Parcel as a single string.
 */
package com.telsanex.common.core.images

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** The image url template that ImageUrlBuilder resizes. Read back by ParcelCreator(3). */
data class PrismaResizer(
    val template: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes only template, which may be null; the CREATOR must read exactly one string back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(template)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(3) as Parcelable.Creator<PrismaResizer>
    }
}

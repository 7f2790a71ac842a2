/*
 * Parcels a news tag as its name, then its slug.
 */
package com.telsanex.data.model.news

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/** A keyword of the news: its label and the slug that lists its articles. */
data class Tag(val name: String, val slug: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Both are non-null yet written as plain strings; the creator must read name before slug.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(14) as Parcelable.Creator<Tag>
    }
}

package com.telsanex.data.model.news

import android.os.Parcel
import android.os.Parcelable

/** A keyword of the news: its label and the slug that lists its articles. */
data class Tag(val name: String, val slug: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel) = Tag(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}

/*
 * Packs another issue of the same magazine into a Parcel.
 */
package com.telsanex.data.model.magazine

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import unnamed.ParcelCreator

/** Another issue of the same magazine. Read back by ParcelCreator(9). */
data class Sibling(
    val id: String?,
    val title: String?,
    val cover: String?,
    val releaseDate: LocalDate?,
    val isFree: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order is id, title, cover, releaseDate, isFree. The date goes as a Serializable, null
     * allowed, and isFree as 1 or 0, so the creator must read them in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeSerializable(releaseDate)
        parcel.writeInt(if (isFree) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(9) as Parcelable.Creator<Sibling>
    }
}

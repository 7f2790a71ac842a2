/*
 * Describes a news category and writes it to a Parcel field by field.
 */
package com.telsanex.data.model.news

import android.os.Parcel
import android.os.Parcelable
import unnamed.CategoryKind
import unnamed.ParcelCreator

/**
 * position defaults to 0, isRoot to false and displayType to DEFAULT.
 */
data class Category(
    val id: Long,
    val apiId: String,
    val slug: String?,
    val title: String?,
    val position: Int = 0,
    val isRoot: Boolean = false,
    val displayType: CategoryKind = CategoryKind.DEFAULT,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order is id, apiId, slug, title, position, isRoot as 1 or 0, then displayType by its
     * enum name, which must still name a constant when read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(apiId)
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeInt(position)
        parcel.writeInt(if (isRoot) 1 else 0)
        parcel.writeString(displayType.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(11) as Parcelable.Creator<Category>
    }
}

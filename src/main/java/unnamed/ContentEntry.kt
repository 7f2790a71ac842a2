package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A content of a list: its ids, title, picture and position. Read back by ParcelCreator(4). */
data class ContentEntry(
    val id: String?,
    val type: String?,
    val title: String?,
    val url: String?,
    val picUrl: String?,
    val position: Int?,
    val isPremium: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(picUrl)
        if (position == null) parcel.writeInt(0) else position.let { parcel.writeInt(1); parcel.writeInt(it) }
        parcel.writeInt(if (isPremium) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(4) as Parcelable.Creator<ContentEntry>
    }
}

package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A content's details as a screen shows them. Read back by ParcelCreator(5). */
data class ContentDetails(
    val id: String?,
    val type: String?,
    val title: String?,
    val url: String?,
    val count: Int,
    val isPremium: Boolean,
    val picUrl: String?,
    val isSaved: Boolean?,
    val source: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeInt(count)
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeString(picUrl)
        if (isSaved == null) parcel.writeInt(0) else isSaved.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(source)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(5) as Parcelable.Creator<ContentDetails>
    }
}

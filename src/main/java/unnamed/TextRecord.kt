/*
 * Writes its five nullable strings to a Parcel in one fixed order, with a ParcelCreator serving as
 * the creator.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A text entry with its title, subtitle, body and link. Read back by ParcelCreator(1). */
data class TextRecord(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val link: String?,
) : Parcelable {
    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    /**
     * A Parcel keeps no field names, so the creator must read the strings back in exactly this
     * order: id, title, subtitle, body, link. Otherwise the values shift between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(body)
        parcel.writeString(link)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(1) as Parcelable.Creator<TextRecord>
    }
}

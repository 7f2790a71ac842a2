/*
 * A parcelable link preview whose four nullable strings are written in declaration order. Its
 * CREATOR is the shared ParcelCreator of kind 10, cast to this type.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A link with its title, description and image. Read back by ParcelCreator(10). */
data class LinkInfo(
    val url: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * This order, url then title, description and image, must match the order in which
     * ParcelCreator(10) reads the fields back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(10) as Parcelable.Creator<LinkInfo>
    }
}

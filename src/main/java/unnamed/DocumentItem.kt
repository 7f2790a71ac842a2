/*
 * Writes kind, uri and name to a parcel in that order, so whatever reads it back must take them in
 * the same order.
 */
package unnamed

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A document picked by the user: its kind, location and name. Read back by ParcelCreator(8). */
data class DocumentItem(
    val kind: Int,
    val uri: Uri?,
    val name: String?,
) : Parcelable {
    /**
     * 0 because the item writes no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(kind)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
    }

    companion object {
        /**
         * CREATOR must be a static field for the platform to find it, hence JvmField.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(8) as Parcelable.Creator<DocumentItem>
    }
}

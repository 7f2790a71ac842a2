/*
 * Parcels an issue reference as two nullable strings followed by an int flag (1 or 0);
 * ParcelCreator(6) must read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A magazine issue, by its magazine's id and its own. Read back by ParcelCreator(6). */
data class IssueId(
    val magId: String?,
    val issueId: String?,
    val isPreview: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(magId)
        parcel.writeString(issueId)
        parcel.writeInt(if (isPreview) 1 else 0)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(6) as Parcelable.Creator<IssueId>
    }
}

/*
 * Carries one kiosk issue between Android components as a Parcelable. writeToParcel writes every
 * field in declaration order, and ParcelCreator(7) reads them back in that same order, so the two
 * must change together. Nullable numbers and booleans go as a 0/1 presence int followed by the
 * value. Strings go directly, and siblings go as a count followed by each sibling's own write.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.telsanex.data.model.magazine.Sibling
import java.time.LocalDate

/** A magazine issue of the kiosk, with its title and sibling issues. Read back by ParcelCreator(7). */
data class MagazineIssue(
    val id: String?,
    val titleId: String?,
    val titleName: String?,
    val cover: String?,
    val releaseDate: LocalDate?,
    val storeProductId: String?,
    val formatRatio: Float,
    val isFree: Boolean,
    val periodicity: String?,
    val number: String?,
    val pages: Int?,
    val favorite: Boolean,
    val wantedOffline: Boolean?,
    val lastFav: Long?,
    val lastDl: Long?,
    val pdfUrl: String?,
    val description: String?,
    val loadedCount: Int,
    val lastSeenPage: Int?,
    val userLastSeenPage: Int?,
    val favoriteState: Int?,
    val availableFormat: String?,
    val siblings: List<Sibling>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleId)
        parcel.writeString(titleName)
        parcel.writeString(cover)
        // LocalDate implements Serializable, so it can go through writeSerializable rather than a
        // primitive write.
        parcel.writeSerializable(releaseDate)
        parcel.writeString(storeProductId)
        parcel.writeFloat(formatRatio)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeString(periodicity)
        parcel.writeString(number)
        // A present Int takes two ints, so pages = 48 writes 1 and then 48. A null writes a single
        // 0.
        if (pages == null) parcel.writeInt(0) else pages.let { parcel.writeInt(1); parcel.writeInt(it) }
        parcel.writeInt(if (favorite) 1 else 0)
        // This takes two levels: 0 for null, or 1 followed by 1 or 0 for true or false.
        if (wantedOffline == null) parcel.writeInt(0) else wantedOffline.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }
        if (lastFav == null) parcel.writeInt(0) else lastFav.let { parcel.writeInt(1); parcel.writeLong(it) }
        if (lastDl == null) parcel.writeInt(0) else lastDl.let { parcel.writeInt(1); parcel.writeLong(it) }
        parcel.writeString(pdfUrl)
        parcel.writeString(description)
        parcel.writeInt(loadedCount)
        if (lastSeenPage == null) parcel.writeInt(0) else lastSeenPage.let { parcel.writeInt(1); parcel.writeInt(it) }
        if (userLastSeenPage == null) parcel.writeInt(0) else userLastSeenPage.let { parcel.writeInt(1); parcel.writeInt(it) }
        if (favoriteState == null) parcel.writeInt(0) else favoriteState.let { parcel.writeInt(1); parcel.writeInt(it) }
        parcel.writeString(availableFormat)
        // The count goes first so the reader knows how many siblings follow.
        parcel.writeInt(siblings.size).also { siblings.forEach { it.writeToParcel(parcel, flags) } }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(7) as Parcelable.Creator<MagazineIssue>
    }
}

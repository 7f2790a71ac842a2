/*
 * An issue row for the user's lists, parcelled field by field. writeToParcel and createFromParcel
 * must keep the same order: id, title, number, cover, page.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** An issue in the user's lists (downloads, favourites, last read); [page] is where reading stopped. */
data class IssueListItem(val id: String, val title: String, val number: Long, val cover: String?, val page: Long = 0) : Parcelable {
    val label: String get() = "$title n°$number"

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(title); dest.writeLong(number); dest.writeString(cover); dest.writeLong(page)
    }

    companion object CREATOR : Parcelable.Creator<IssueListItem> {
        override fun createFromParcel(source: Parcel) =
            IssueListItem(source.readString()!!, source.readString()!!, source.readLong(), source.readString(), source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<IssueListItem>(size)
    }
}

/*
 * Parcelable group of four statuses, written as enum names in field order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** The statuses of a group. Read back by ParcelCreator(22). */
data class StatusGroup(
    val first: Status,
    val second: Status,
    val third: Status,
    val fourth: Status,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The reader must take back the four strings in this same order; an enum's name is never null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first.name)
        parcel.writeString(second.name)
        parcel.writeString(third.name)
        parcel.writeString(fourth.name)
    }

    companion object {
        /**
         * The shared creator is cast to this type without a check.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(22) as Parcelable.Creator<StatusGroup>
    }
}

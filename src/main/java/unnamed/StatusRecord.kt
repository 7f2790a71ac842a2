/*
 * Parcelable status record whose fields, including the nullable date, group and detail, are
 * written in a fixed order that the reader must match.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/** A status at a time, with its group and detail. Read back by ParcelCreator(21). */
data class StatusRecord(
    val isActive: Boolean,
    val status: Status,
    val date: LocalDateTime?,
    val group: StatusGroup?,
    val detail: StatusDetail?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as an int: 1 for true, 0 for false.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(status.name)
        // The date goes through Java serialization and may be null.
        parcel.writeSerializable(date)
        // The nested group may be null, which writeParcelable accepts.
        parcel.writeParcelable(group, flags)
        // Detail uses a presence flag. Null writes only 0, and EXPIRED writes 1 followed by
        // "EXPIRED".
        if (detail == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(detail.name) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(21) as Parcelable.Creator<StatusRecord>
    }
}

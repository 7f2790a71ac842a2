/*
 * Writes the title and message with TextUtils so that styled text keeps its styling in the parcel.
 * It then writes the icon as 0, or as 1 followed by the resource id. ParcelCreator(2) must read
 * the values back in this order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/** A message to show, with its title and an optional icon resource. Read back by ParcelCreator(2). */
data class MessageText(
    val title: CharSequence?,
    val message: CharSequence?,
    val iconRes: Int?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(message, parcel, flags)
        if (iconRes == null) parcel.writeInt(0) else iconRes.let { parcel.writeInt(1); parcel.writeInt(it) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(2) as Parcelable.Creator<MessageText>
    }
}

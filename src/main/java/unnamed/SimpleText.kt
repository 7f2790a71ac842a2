package unnamed

import android.os.Parcel
import android.os.Parcelable

/** A single text, kept across process death. Read back by ParcelCreator(0). */
data class SimpleText(
    val text: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(0) as Parcelable.Creator<SimpleText>
    }
}

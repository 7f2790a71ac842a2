/*
 * Writes first and then second, so the creator must read them in that order; describeContents is 0
 * because no file descriptors are written.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Two floats, such as a point's coordinates. Read back by ParcelCreator(12). */
data class FloatPair(
    val first: Float,
    val second: Float,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(first)
        parcel.writeFloat(second)
    }

    companion object {
        /**
         * CREATOR is a static field, as Parcelable requires.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(12) as Parcelable.Creator<FloatPair>
    }
}

/*
 * Parcels another FlowResultBase by writing it as one nested parcelable with the caller's flags;
 * reading back goes through CREATOR.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelableWrapper(private val wrapped: FlowResultBase) : FlowResultBase() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(wrapped, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableWrapper> = ParcelableCreator(26)
    }
}

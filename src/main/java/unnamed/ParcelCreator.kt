package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Creator of the app's parcelables; the news data issue (6) brings the full class. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? = FlowResult(parcel.readString()!!)

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)
}

/*
 * Rebuilds a ParcelableWrapper around a nested FlowResultBase parcelable, whatever kind is given.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Creator of the sign-in flow's parcelables; [kind] picks the type. */
class ParcelableCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * Reads with FlowResultBase's class loader; a null nested value throws at the !! operator.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun createFromParcel(parcel: Parcel): T =
        ParcelableWrapper(parcel.readParcelable<FlowResultBase>(FlowResultBase::class.java.classLoader)!!) as T

    /**
     * The array holds ParcelableWrapper elements and is cast to Array<T>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<ParcelableWrapper>(size) as Array<T>
}

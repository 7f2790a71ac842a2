/*
 * Parcel helpers for Java callers. readTypedObject reads the presence int written before a typed
 * object and returns null when it is 0.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

object ParcelUtils {
    @JvmField
    val initMarker = 0

    /** The typed object a reply carries after its presence flag, or null. */
    @JvmStatic
    fun <T> readTypedObject(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() == 0) null else creator.createFromParcel(parcel)
}

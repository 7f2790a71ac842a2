/*
 * Holds an optional x and y pair and carries it through an Android Parcel, writing x then y, each
 * with a presence flag, so null values survive the round trip.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class FocusPoint(
  override val x: Double?,
  override val y: Double?
) : Point, Parcelable {
  override fun describeContents(): Int = 0

  /** Each coordinate is a presence int (0 for null) followed by the value when present. */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    for (value in listOf(x, y)) {
      if (value == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(value) }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FocusPoint> = object : Parcelable.Creator<FocusPoint> {
      // This reads in the order writeToParcel writes: a 0 flag means null, with no double
      // following.
      private fun Parcel.readCoordinate() = if (readInt() == 0) null else readDouble()
      override fun createFromParcel(parcel: Parcel) = FocusPoint(parcel.readCoordinate(), parcel.readCoordinate())
      override fun newArray(size: Int): Array<FocusPoint?> = arrayOfNulls(size)
    }
  }
}

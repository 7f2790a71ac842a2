/*
 * Has no fields, so nothing is written to the parcel.
 */
package unnamed

import android.os.Parcel

/** The sign-in shows its form. */
object FormState : FlowResultBase() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = Unit
}

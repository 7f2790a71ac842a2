/*
 * A stateless sign-in result: it reports no special contents, and parceling it writes no data.
 */
package unnamed

import android.os.Parcel

/** The sign-in waits for an answer from outside the app. */
object WaitingState : FlowResultBase() {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = Unit
}

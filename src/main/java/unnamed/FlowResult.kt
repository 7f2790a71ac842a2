/*
 * Carries one flow-result string across a Parcel, defaulting to "profile" when built without
 * arguments; writeToParcel writes only that string, and the parcel CREATOR is a ParcelCreator
 * built with 0.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class FlowResult : FlowResultBase {

    val flowResult: String

    constructor(flowResult: String) {
        this.flowResult = flowResult
    }

    constructor() : this("profile")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(flowResult)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<FlowResult> = ParcelCreator(0) as Parcelable.Creator<FlowResult>
    }
}

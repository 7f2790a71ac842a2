package unnamed

import android.os.Parcelable

/** A step of the sign-in flow. */
abstract class FlowResultBase : Parcelable

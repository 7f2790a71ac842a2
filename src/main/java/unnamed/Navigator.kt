package unnamed

import android.app.Activity

/** Opens the app's screens. */
interface Navigator {
    /** Opens the shop of issues. */
    fun openShop(activity: Activity)
}

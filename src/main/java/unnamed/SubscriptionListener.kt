package unnamed

import android.content.Context

/** A screen that lets the user sign in to reach what their subscription gives. */
interface SubscriptionListener {
    fun clickOnLogin(context: Context)
}

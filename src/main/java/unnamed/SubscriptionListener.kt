package unnamed

import android.content.Context

/** A screen that lets the user sign in to reach what their subscription gives. */
interface SubscriptionListener {
    /** The paywall's log-in link; a screen whose paywall has none (the subscription screen's) ignores it. */
    fun clickOnLogin(context: Context) {}
}

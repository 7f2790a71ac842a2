/*
 * Checks always fail here; AppsFlyer's library queries Google Play licensing.
 */
package com.appsflyer.lvl

import android.content.Context

/**
 * Stand-in for AppsFlyer's optional licence verification library (com.appsflyer:lvl, not served here),
 * which the AppsFlyer SDK links against when it logs an event. There is no licence server: every check is refused.
 */
class AppsFlyerLVL {
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)
        fun onLvlFailure(error: Exception?)
    }

    companion object {
        @JvmStatic
        fun checkLicense(timestamp: Long, context: Context, listener: resultListener) = listener.onLvlFailure(Exception("no licence server"))
    }
}

/*
 * Carries an AppsFlyer event's name with an optional context and parameters.
 */
package unnamed

import android.content.Context

class AppsFlyerEvent(val context: Context?, val eventName: String, val params: Map<String, Any>?)

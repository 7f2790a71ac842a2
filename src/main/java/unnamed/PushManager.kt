/*
 * Implementations do their setup in initialize, given the application.
 */
package unnamed

import android.app.Application

/** Sets up push notifications when the app starts. */
interface PushManager {
    fun initialize(application: Application)
}

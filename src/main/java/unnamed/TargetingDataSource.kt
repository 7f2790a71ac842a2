/*
 * Holds an Android context and the user session given at construction.
 */
package unnamed

import android.content.Context

class TargetingDataSource(private val context: Context, private val userSession: UserSession)

/*
 * Keeps the context it is built with and declares no members.
 */
package unnamed

import android.content.Context

class WidgetHelper(private val context: Context)

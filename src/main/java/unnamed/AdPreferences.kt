/*
 * Holds the SharedPreferences it is given, privately, and declares no members.
 */
package unnamed

import android.content.SharedPreferences

class AdPreferences(private val preferences: SharedPreferences)

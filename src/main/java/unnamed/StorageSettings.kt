package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The user's storage settings. */
class StorageSettings(private val context: Context, private val preferences: SharedPreferences)

package unnamed

import android.content.Context

/** The application context, as the environment the app runs in. */
class AppContextWrapper(val context: Context) : AppEnvironment

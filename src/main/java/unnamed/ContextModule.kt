package unnamed

import android.content.Context

/** Hands the application context to the component's bindings. */
class ContextModule(val applicationContext: Context)

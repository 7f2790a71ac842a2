package unnamed

import android.app.Application

/** Hands the Application object to the component's bindings. */
class DependencyModule(val application: Application)

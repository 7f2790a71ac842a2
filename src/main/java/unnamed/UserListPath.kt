package unnamed

import android.app.Activity

/** A user list screen: its tracking path, in its activity. */
class UserListPath(val activity: Activity?, val path: String)

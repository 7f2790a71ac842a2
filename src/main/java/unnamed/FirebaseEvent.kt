package unnamed

import android.os.Bundle

/** An event for Firebase Analytics: its name and parameters. */
data class FirebaseEvent(val name: String, val params: Bundle)

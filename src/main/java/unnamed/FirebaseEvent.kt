package unnamed

import android.os.Bundle

/** A Firebase Analytics event: its name and parameters. */
class FirebaseEvent(val name: String, val params: Bundle)

package unnamed

import android.content.Context
import android.os.Bundle

/** A screen view for Firebase: its parameters and the screen it was seen on. */
class FirebaseContent(val params: Bundle, val context: Context)

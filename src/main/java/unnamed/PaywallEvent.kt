package unnamed

import android.os.Bundle

/** A paywall event named [name] with [params]. */
class PaywallEvent(val name: String, val params: Bundle)

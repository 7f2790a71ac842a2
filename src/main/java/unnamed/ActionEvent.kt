package unnamed

import android.os.Bundle

/** A named event with its parameters. */
class ActionEvent(val name: String, val params: Bundle)

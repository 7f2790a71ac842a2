/*
 * A Dialog holding an optional edge-to-edge callback, a FrameLayout sheet built from its context,
 * and a Behavior whose callback list accepts nulls.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout

/** A bottom sheet dialog with the edge-to-edge callback and behaviour callbacks that Material keeps private. */
class BottomSheetDialog(context: Context) : Dialog(context) {
    var edgeToEdgeCallback: EdgeToEdgeCallback? = null
    val bottomSheet = FrameLayout(context)
    val behavior = Behavior()

    class Behavior {
        val callbacks = ArrayList<EdgeToEdgeCallback?>()
    }
}

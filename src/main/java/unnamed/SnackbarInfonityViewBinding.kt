/*
 * Wraps an inflated snackbar view together with its text view, which is looked up once by id.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.milibris.prisma.hbr.R

/** Binding of layout view_snackbar_infonity_view. */
class SnackbarInfonityViewBinding private constructor(val root: View, val snackbarText: TextView) {
    companion object {
        fun bind(root: View): SnackbarInfonityViewBinding {
            // bind fails fast with a NullPointerException naming the id when the layout lacks the
            // text view.
            val text = root.findViewById<TextView>(R.id.snackbar_text)
                ?: throw NullPointerException("Missing required view with ID: snackbar_text")
            return SnackbarInfonityViewBinding(root, text)
        }
    }
}

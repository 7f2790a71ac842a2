package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Shows a screen's messages in a snackbar. */
class SnackbarHost(val view: View) {
    fun error(resId: Int) = Snackbar.make(view, resId, Snackbar.LENGTH_LONG).show()
}

/** The host of the fragment's messages, or null without a view. */
fun Fragment.findSnackbarHost(): SnackbarHost? = view?.let(::SnackbarHost)

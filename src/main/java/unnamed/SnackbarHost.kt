/*
 * Defines how screens show snackbars and gives fragments a fallback host. findSnackbarHost prefers
 * the activity. When the activity is not a host, it wraps the fragment's view in an anonymous
 * host.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** A screen that shows snackbars, one at a time. */
interface SnackbarHost {
    fun showSnackbarRes(res: Int)
    fun showSnackbarWithFlag(snackbar: Snackbar, bottomNavigationShown: Boolean)

    /** Shows an error message. */
    fun error(resId: Int) = showSnackbarRes(resId)
}

/** The host of the fragment's messages: its activity when that is one, else its own view; null without either. */
fun Fragment.findSnackbarHost(): SnackbarHost? = activity as? SnackbarHost ?: view?.let { view ->
    object : SnackbarHost {
        // res must be a string resource id; the long snackbar is anchored on the fragment's view.
        override fun showSnackbarRes(res: Int) = Snackbar.make(view, res, Snackbar.LENGTH_LONG).show()
        // The bottom navigation flag is not read here, and the snackbar shows as given.
        override fun showSnackbarWithFlag(snackbar: Snackbar, bottomNavigationShown: Boolean) = snackbar.show()
    }
}

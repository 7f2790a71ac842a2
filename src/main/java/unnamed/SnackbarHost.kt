package unnamed

import com.google.android.material.snackbar.Snackbar

/** A screen that shows snackbars, one at a time. */
interface SnackbarHost {
    fun showSnackbarRes(res: Int)
    fun showSnackbarWithFlag(snackbar: Snackbar, b: Boolean)
}

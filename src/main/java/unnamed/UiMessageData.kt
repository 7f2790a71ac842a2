package unnamed

import com.google.android.material.snackbar.Snackbar

/** How a message shows: how long. */
data class UiMessageData(val duration: Int = Snackbar.LENGTH_SHORT)

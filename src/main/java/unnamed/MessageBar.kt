package unnamed

import com.google.android.material.snackbar.Snackbar

typealias MessageBar = Snackbar

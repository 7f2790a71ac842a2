package unnamed

typealias MessageBar = com.google.android.material.snackbar.Snackbar

package unnamed

/** The app's look for its snackbars. */
object AppPreferences {
    fun applySnackbarStyle(snackbar: MessageBar) = Unit
}

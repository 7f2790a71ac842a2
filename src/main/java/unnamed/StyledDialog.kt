package unnamed

typealias StyledDialog = android.app.Dialog

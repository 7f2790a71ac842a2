package unnamed

typealias AlertDialogBuilder = com.google.android.material.dialog.MaterialAlertDialogBuilder

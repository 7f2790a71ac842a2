package unnamed

typealias CancelListener = com.google.android.gms.tasks.OnCanceledListener

package unnamed

typealias FailureListener = com.google.android.gms.tasks.OnFailureListener

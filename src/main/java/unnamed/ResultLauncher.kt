package unnamed

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>

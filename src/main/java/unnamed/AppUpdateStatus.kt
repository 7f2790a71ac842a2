package unnamed

/** Play's in-app update info. */
typealias AppUpdateStatus = com.google.android.play.core.appupdate.AppUpdateInfo

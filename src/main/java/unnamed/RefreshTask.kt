package unnamed

typealias RefreshTask = kotlinx.coroutines.Job

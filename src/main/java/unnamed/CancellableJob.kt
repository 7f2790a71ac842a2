package unnamed

typealias CancellableJob = kotlinx.coroutines.Job

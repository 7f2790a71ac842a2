package unnamed

typealias BackgroundJob = kotlinx.coroutines.Job

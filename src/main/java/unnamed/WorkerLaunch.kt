package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

/** A worker about to start and its result future (WorkManager's worker wrapper, which starts it). */
class WorkerLaunch(val future: SettableFuture<*>, val worker: ListenableWorker)

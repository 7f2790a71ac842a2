package unnamed

import androidx.work.impl.utils.futures.SettableFuture

/** A work whose result future forwards an inner one (WorkManager's, which runs it). */
class ForwardingWork(val resultFuture: SettableFuture<*>)

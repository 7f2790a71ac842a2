package unnamed

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture

/** A constraint-tracking worker's state (WorkManager's, which runs it): its lock, whether constraints are unmet, its result. */
class ConstraintWorkState(val lock: Any, var areConstraintsUnmet: Boolean, val future: SettableFuture<ListenableWorker.Result>)

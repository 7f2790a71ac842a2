package unnamed

import java.util.concurrent.CancellationException

/** Cancels the job that a [SingleRunner] replaces; tells apart the runner's own cancellation. */
class JobCancellationHandler(val runner: SingleRunner) : CancellationException("Cancelled isolated runner")

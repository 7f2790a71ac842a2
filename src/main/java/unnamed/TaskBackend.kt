package unnamed

import java.util.concurrent.Executor

/** Runs a [TaskDispatcher]'s workers. */
class TaskBackend(val executor: Executor)

package unnamed

import java.util.concurrent.CancellationException

/** Cancels the previous child of a latest-value operator (kotlinx.coroutines keeps it internal). */
class ChildCancelledException : CancellationException("Child of the scoped flow was cancelled")

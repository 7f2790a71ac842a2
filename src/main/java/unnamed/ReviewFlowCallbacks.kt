/*
 * Logs cancellation and failure of launching the review flow; the failure message passes the
 * exception as a %s argument.
 */
package unnamed

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener

class ReviewFlowCallbacks(
  val logger: ReviewLogger
) : OnCanceledListener, OnFailureListener {
  override fun onCanceled() {
    logger.log("launchReviewFlow canceled")
  }

  override fun onFailure(e: Exception) {
    logger.log("launchReviewFlow failed: %s", e)
  }
}

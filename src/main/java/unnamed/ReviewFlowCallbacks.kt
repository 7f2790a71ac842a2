package unnamed

class ReviewFlowCallbacks(
  val logger: ReviewLogger
) : CancelListener, FailureListener {
  override fun onCanceled() {
    logger.log("launchReviewFlow canceled")
  }

  override fun onFailure(e: Exception) {
    // Both callbacks only log; nothing is rethrown or retried.
    logger.log("launchReviewFlow failed: %s", e)
  }
}
